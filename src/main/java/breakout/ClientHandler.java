/*
 * Serves one connected socket for the server. The constructor wraps the socket's streams, records
 * the server's player count and starts a thread on run. run tells the server when this is the
 * first player, then keeps reading int pairs and passes each pair, with this handler, to the
 * server's writeToAllExcept, and it stops when a read fails. The send, sendCoords, sendVel,
 * sendTime and writePlayers methods write to this client; each flushes at once and prints any
 * IOException instead of throwing it.
 */
package breakout;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class ClientHandler implements Runnable {

    private BOServer server;
    private Socket client;
    private DataInputStream dis;
    private DataOutputStream dos;
    private Thread runner;

    /**
     * Copied from the server once, in the constructor, and never updated, so run's first-player
     * check uses the count at connection time.
     */
    private int currentPlayerCount;

    private long time = 0;
    private boolean clientQuit;

  public ClientHandler (Socket client, BOServer server) {
    this.server = server;
    this.client = client;

    try {
        dis = new DataInputStream (this.client.getInputStream());
        dos = new DataOutputStream (this.client.getOutputStream());
        currentPlayerCount = this.server.currentPlayerCount;
    } catch (IOException io) {System.out.println("I caught an IOException in ClientHandler constructor");}

    runner = new Thread(this);
    // The thread is started only after the fields are set, so run sees the streams and the count
    // that the constructor assigned.
    runner.start();

  }

  public void run() {
        // If it is the first player playing, let them know
        if (currentPlayerCount == 1) {
             server.writeOne(currentPlayerCount, this);
        }

        // relay every pair of values read from this client to the other clients
        while (true) {

            try {

                // The first int of each pair is passed as the ID and the second as the value, so a
                // client must send them in that order.
                int ID = dis.readInt();

                int newI = dis.readInt();

                server.writeToAllExcept(ID, newI, this);

            } catch (IOException e) {
                // the connection is gone, so this handler stops reading
                System.out.println("I caught an IOException ClientHandler run");
                break;
            }

        }
  }


  public void send(int i) {
     try {
         dos.writeInt(i);
         dos.flush();
     } catch (IOException e) {System.out.println("I caught an IOException: ClientHandler write");}

  }

  public void sendCoords(int x, int y) {

     try {
         dos.writeInt(x);
         dos.writeInt(y);
         dos.flush();
         System.out.println("Sending coordinates in CH");
     } catch (IOException io) {System.out.println("I caught an IOException ClientHandler sendCoords");}

  }

  public void sendVel(double xvel, double yvel) {
     try {
         dos.writeDouble(xvel);
         dos.writeDouble(yvel);
         dos.flush();
         System.out.println("Sending velocities in CH");
     } catch (IOException io) {System.out.println("I caught an IOException: ClientHandler sendVel");}
  }

  public void sendTime(long time) {
      try {
          dos.writeLong(time);
          dos.flush();
          System.out.println("Sending time in CH");
      } catch (IOException io) {System.out.println("IOException: ClientHandler sendTime");}
  }

  public void writePlayers(int i) {
     try {
         dos.writeInt(i);
         dos.flush();
         System.out.println("Sending currentPlayerCount in CH");
     } catch (IOException e) {System.out.println("I caught an IOException: CH writePlayers");}

  }

  /**
   * Reads from the same input stream as the run loop; returns 0 when the read fails, so a failed
   * read looks the same as a sent 0.
   */
  public int read() {
    int i = 0;
     try {
        i = dis.readInt();
      }
     catch (IOException e) {System.out.println("IOException ClientHandler read");}
     return i;
  }

  public boolean readQuit() {
    boolean quit = false;

    try {
       quit = dis.readBoolean();
    } catch (IOException io) {System.out.println("IOException: CH readQuit()");}

    return quit;
  }
}
