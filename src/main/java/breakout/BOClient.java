package breakout;

import gamefinder.GameFinder;
import gamefinder.GameLocation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * This class is instantiated by one of the two players when a connection to
 * another player has been established. Once a Socket connection between the
 * client and the other player, a BOClient and a BOServer thread are created.
 * One of the player's performs both functions while the other is strictly a
 * client. Once a BOClient thread is started, it really does nothing except
 * provide the input/output streams for the player and wait for the player to
 * sendCoords or receive data over the socket connection. At this point the
 * screen will send an info packet to the other player using one of the
 * BOClient's send methods. Each send method sends the desired info over Data
 * streams and flushes the stream. The data streams also execute a read method
 * when necessary to receive updates about the other player's screen.
 */
public class BOClient implements Runnable {

	private Socket s; // Socket connection to other player

	private DataInputStream dis; // Used to read information about the
								 // other player's ball and paddles

	private DataOutputStream dos; // Used to send information about the
	// player's ball and paddle

	private Thread runner; // The thread that starts the BOClient.

	/**
	 * Getting the game location using GameFinder, connecting to it, creating
	 * Data streams and starting the thread.
	 */
	public BOClient() {
		GameLocation gl = GameFinder.findGame();
		try {
			// Streams are created only after the socket opens; if any step throws, only a message
			// is printed and the fields stay null.
			this.s = new Socket(gl.getAddress(), gl.getPort());
			this.dos = new DataOutputStream(s.getOutputStream());
			this.dis = new DataInputStream(s.getInputStream());
			// run() is empty, so this thread does no I/O; every read and send runs on the caller's
			// thread.
			this.runner = new Thread(this);
			this.runner.start();
		} catch (IOException e) {
			System.out.println("I caught an IOException in BOClient constructor");
		}
	}

	/** Does nothing; reading and sending are done through the other methods. */
	public void run() {
	}

	/** Methods to read various types of information over the InputStream **/
	public int read() {
		// A failed read returns 0, which callers cannot tell apart from a received 0.
		int mystuff = 0;
		try {
			mystuff = this.dis.readInt();
		} catch (IOException e) {
			System.out.println("I caught an IOException BOClient read");
		}
		return mystuff;
	}

	public int readTag() {
		int mystuff = 0;
		try {
			// Reads the same 4-byte int as read(); only the error message differs.
			mystuff = this.dis.readInt();
		} catch (IOException e) {
			System.out.println("IOException BOClient readTag");
		}
		return mystuff;
	}

	public long readTime() {
		long mystuff = 0;
		// Consumes 8 bytes, so the peer must have written a long at this point in the stream.
		try {
			mystuff = this.dis.readLong();
		} catch (IOException e) {
			System.out.println("IOException in BOClient readTime");
		}
		return mystuff;
	}

	public double readVel() {
		double mystuff = 0;
		try {
			mystuff = this.dis.readDouble();
		} catch (IOException e) {
			System.out.println("IOException in BOClient readVel");
		}
		return mystuff;
	}

	/** Method to see whether there is any info on the inputStream */
	public int available() {
		try {
			// Counts bytes readable without blocking; one int needs 4, one double or long needs 8.
			// An error also reports 0.
			return this.dis.available();
		} catch (IOException e) {
			return 0;
		}
	}

	/** Main methods for sending info out the OutputStream */
	public void send(int mystuff) {
		try {
			this.dos.writeInt(mystuff);
			// Flushing after each value hands it to the socket at once instead of waiting for more
			// output.
			this.dos.flush();
		} catch (IOException e) {
			System.out.println("I caught an IOException: Client send(int)");
		}
	}

	public void send(double vel) {
		try {
			this.dos.writeDouble(vel);
			this.dos.flush();
		} catch (IOException e) {
			System.out.println("IOException: Client send(double)");
		}
	}

	public void sendCoords(int x, int y) {
		try {
			// x is written before y, so the receiver must read them in that order.
			this.dos.writeInt(x);
			this.dos.writeInt(y);
			this.dos.flush();
		} catch (IOException e) {
			System.out.println("I caught an IOException in BOClient sendCoords");
		}
	}

	public void sendVel(double xVel, double yVel) {
		try {
			this.dos.writeDouble(xVel);
			this.dos.writeDouble(yVel);
			this.dos.flush();
		} catch (IOException e) {
			System.out.println("I caught an IOException: ClientHandler sendVel");
		}
	}

	/** Method used to clean up the final stuff in the stream and close the
	 * connection when a game is ended. */
	public void cleanUp() {
		try {
			this.dos.flush();
			this.s.close(); // closes both streams too
		} catch (IOException e) {
		}
	}

}
