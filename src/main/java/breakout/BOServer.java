package breakout;

import gamefinder.GameFinder;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/** This is the game server thread. It creates a ServerSocket that will be used
 * by BOClients of other instances of the game. When a player connects, an
 * instance of ClientHandler is created for his Socket and stored in a vector
 * of ClientHandlers. The name of the class, ClientHandler, implies that it is a
 * Server-side class that "handles" players on the client end. */
public class BOServer implements Runnable {

	private Vector clientHandlers; // This Vector stores all the ClientHandler

	// threads.

	private ServerSocket ss; // The ServerSocket that listens for players
							// wishing to join a game.

	private Thread runner; // The thread that is responsible for running the
						   // Server.

	public int currentPlayerCount = 0; // Counts the number of players. The
										// need for this variable would change
										// if the maximum number of players
										// were to exceed 2

	private GameFinder gf; // Used to announce game or change player count.

	/** Constructor for the Server thread that will create the ServerSocket. Also
	 * announces the new game using gamefinder and creates the ClientHandler
	 * vector, then starts the thread that accepts players. */
	public BOServer() {
		try {
			// The port is fixed, and the same number is passed to GameFinder.announce below, so
			// the two must change together.
			this.ss = new ServerSocket(4321);
			System.out.println("Creating new ServerSocket on port 4321");
		} catch (IOException e) {
			System.out.println("I caught an IOException in BOServer constructor" + e);
			return; // without the port no game is announced
		}
		this.gf = GameFinder.announce("Breakout!", "Not your ordinary game of bricks...", 4321, 2);
		this.clientHandlers = new Vector();
		this.runner = new Thread(this);
		this.runner.start();
	}

	/** Accepts up to two Socket connections from players, creating a
	 * ClientHandler for each. When the second player has joined, the player
	 * count is sent to him. After each attempt the announced player count is
	 * updated. */
	public void run() {
		// Runs exactly two accepts; a failed accept still uses up one of them.
		for (int attempt = 1; attempt < 3; attempt++) {
			try {
				Socket s = this.ss.accept();
				System.out.println("Creating Socket to listen on" + s);
				if (s != null) {
					ClientHandler ch = new ClientHandler(s, this);
					System.out.println("Created new ClientHandler");
					this.clientHandlers.addElement(ch);
					this.currentPlayerCount++;
					// Only the second player to join is sent the count, which is then always 2;
					// the first player is sent nothing here.
					if (this.currentPlayerCount == 2) {
						this.writeOneInt(this.currentPlayerCount, ch);
						System.out.println("Server wrote currentPlayerCount " + this.currentPlayerCount);
					}
				}
			} catch (IOException e) {
				System.out.println("I caught an IOException in BOServer run");
			}
			// The announced count is refreshed after every attempt, including failed ones, where
			// it is left unchanged.
			this.gf.setPlayerCount(this.currentPlayerCount);
		}
	}

	/** Writes the velocities (and therefore directions) of the player to all
	 * other players. */
	public synchronized void sendDoublesToAllExcept(double xVel, double yVel, ClientHandler ch) {
		// The size is taken once before the loop, and the sender is skipped by identity, not by
		// equality.
		int n = this.clientHandlers.size();
		ClientHandler sendTo;
		for (int i = 0; i < n; i++) {
			sendTo = (ClientHandler) clientHandlers.elementAt(i);
			if (sendTo != ch) {
				sendTo.sendVel(xVel, yVel);
				System.out.println("Server sending velocities");
			}
		}
	}

	/** Writes the coordinates of the player to all other players. */
	public synchronized void writeToAllExcept(int x, int y, ClientHandler ch) {
		int n = this.clientHandlers.size();
		ClientHandler sendTo;
		for (int i = 0; i < n; i++) {
			sendTo = (ClientHandler) clientHandlers.elementAt(i);
			if (sendTo != ch) {
				sendTo.sendCoords(x, y);
				System.out.println("Server sending coordinates");
			}
		}
	}

	/** Used to write the player count to a player who has just joined the game. */
	public synchronized void writeOneInt(int theInt, ClientHandler ch) {
		ch.send(theInt);
		System.out.println("Server sending one int");
	}

	/**
	 * Sends to every handler except the given one, the reverse of writeOneInt.
	 */
	public synchronized void writeOne(int theInt, ClientHandler ch) {
		int n = this.clientHandlers.size();
		ClientHandler sendTo;
		for (int i = 0; i < n; i++) {
			sendTo = (ClientHandler) clientHandlers.elementAt(i);
			if (sendTo != ch) {
				sendTo.send(theInt);
				System.out.println("Server sending one");
			}
		}
	}

	public synchronized void sendTime(long time) {
		int n = this.clientHandlers.size();
		ClientHandler sendTo;
		for (int i = 0; i < n; i++) {
			sendTo = (ClientHandler) clientHandlers.elementAt(i);
			// Unlike the other broadcasts, no handler is excluded.
			sendTo.sendTime(time);
			System.out.println("Server sending time");
		}
	}

	/** Method sends number of players to all players. */
	public void writePlayers(int players) {
		int n = this.clientHandlers.size();
		ClientHandler sendTo;
		for (int i = 0; i < n; i++) {
			sendTo = (ClientHandler)clientHandlers.elementAt(i);
			sendTo.writePlayers(players);
			System.out.println("Server sending number of players");
		}
	}

	/** Removes a player's ClientHandler from the Vector of players.
	 * @param ch the ClientHandler to remove **/
	public void removeClientHandler(ClientHandler ch) {
		// currentPlayerCount and the announced player count are not changed here.
		this.clientHandlers.removeElement(ch);
	}

}
