package breakout;

/** The server main method instantiates a new Server. It is separated from the
 * main game so that the server can run on its own. This one server will
 * handle all connections. */
public class BOServerMain {

	public static void main(String[] arg) {
		// The server thread keeps the program running after main returns.
		new BOServer();
		System.out.println("New Server");
	}

}
