/*
 * Stand-in for the gamefinder service, which no package registry serves: only the members that
 * this project calls, written from its callers.
 */
package gamefinder;

import java.net.InetAddress;

/** Where an announced game can be joined. */
public class GameLocation {

	private InetAddress address;
	private int port;

	GameLocation(InetAddress address, int port) {
		this.address = address;
		this.port = port;
	}

	public InetAddress getAddress() {
		return this.address;
	}

	public int getPort() {
		return this.port;
	}
}
