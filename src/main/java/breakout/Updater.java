package breakout;

/** cycles indefinitely, updating the state
 * of the ghost ball by reading in values from the
 * connection to the server */

public class Updater implements Runnable {

    private Thread walker;
    private ScreenCanvas sc;

    public Updater(ScreenCanvas sc) {
        this.sc = sc;

        walker = new Thread(this);
        walker.start();
    }

    public void run() {

        /** initial wait before reading from the server */

        try {
            // Waits 10 seconds before the first read from the server.
            Thread.sleep(10000);
        } catch (InterruptedException ie) {}

        while (true) {

            sc.updatePlayers();

            try {
                // After that, reads continue about every 25 ms plus however long updatePlayers
                // blocks waiting for both ints.
                Thread.sleep(25);
            } catch (InterruptedException ie) {}

        }
    }
}
