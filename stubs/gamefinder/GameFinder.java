/*
 * Stand-in for the gamefinder service, which no package registry serves: only the members that
 * this project calls, written from its callers. Games are announced on this machine only, in a
 * registry file in the system temp directory, one line a game:
 * port, maximum players, current players, address, name and description, separated by tabs.
 */
package gamefinder;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameFinder {

	private static final Path REGISTRY = new File(System.getProperty("java.io.tmpdir"), "gamefinder.registry").toPath();

	private String name;
	private String description;
	private int port;
	private int maxPlayers;

	private GameFinder(String name, String description, int port, int maxPlayers) {
		this.name = name;
		this.description = description;
		this.port = port;
		this.maxPlayers = maxPlayers;
	}

	/** Records a game on this machine's loopback address with no players yet, replacing an earlier
	 * entry for the same port. */
	public static GameFinder announce(String name, String description, int port, int maxPlayers) {
		GameFinder gf = new GameFinder(name, description, port, maxPlayers);
		gf.setPlayerCount(0);
		return gf;
	}

	/** Rewrites the number of players that this game has. */
	public void setPlayerCount(int count) {
		String entry = this.port + "\t" + this.maxPlayers + "\t" + count + "\t"
				+ InetAddress.getLoopbackAddress().getHostAddress() + "\t" + this.name + "\t" + this.description;
		synchronized (GameFinder.class) {
			try {
				List<String> lines = new ArrayList<String>();
				for (String line : readRegistry()) {
					if (!line.startsWith(this.port + "\t")) {
						lines.add(line);
					}
				}
				lines.add(entry);
				Path tmp = Files.createTempFile(REGISTRY.getParent(), "gamefinder", ".tmp");
				Files.write(tmp, lines, StandardCharsets.UTF_8);
				Files.move(tmp, REGISTRY, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			} catch (IOException e) {
				System.out.println("GameFinder could not write " + REGISTRY + ": " + e);
			}
		}
	}

	/** Returns the location of an announced game that has room for another player, waiting until
	 * there is one. */
	public static GameLocation findGame() {
		while (true) {
			for (String line : readRegistry()) {
				String[] f = line.split("\t");
				try {
					if (f.length >= 4 && Integer.parseInt(f[2]) < Integer.parseInt(f[1])) {
						return new GameLocation(InetAddress.getByName(f[3]), Integer.parseInt(f[0]));
					}
				} catch (IOException | NumberFormatException e) {
					System.out.println("GameFinder skips the entry '" + line + "': " + e);
				}
			}
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				return null;
			}
		}
	}

	private static List<String> readRegistry() {
		try {
			return Files.readAllLines(REGISTRY, StandardCharsets.UTF_8);
		} catch (IOException e) {
			return Collections.emptyList();
		}
	}
}
