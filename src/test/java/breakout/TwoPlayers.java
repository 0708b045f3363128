package breakout;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

/**
 * The test run's one game server and its two players. The server's port is fixed and it takes two
 * players once, so every test that needs a ScreenCanvas shares these. The first player plays in
 * its game window, as BreakOutMain shows it; the second has no window, so it sends its ball's
 * position only when a test paints it.
 */
final class TwoPlayers {

	static BOServer server;
	static ScreenCanvas first;
	static ScreenCanvas second;
	static BreakOutFrame window;
	static long joinedAt;

	static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		server = new BOServer();
		ScreenCanvas[] joining = new ScreenCanvas[1];
		Thread firstJoins = new Thread(() -> joining[0] = new ScreenCanvas());
		firstJoins.start();
		waitFor(() -> server.currentPlayerCount == 1, 10000);
		second = new ScreenCanvas();
		firstJoins.join();
		first = joining[0];
		joinedAt = System.currentTimeMillis();
		window = new BreakOutFrame(first);
		window.init();
		first.showStuff();
	}

	/** What the canvas draws, as its update() draws it into the offscreen image. */
	static BufferedImage paint(ScreenCanvas sc) {
		BufferedImage image = new BufferedImage(sc.xMax + 20, sc.yMax + 30, BufferedImage.TYPE_INT_RGB);
		sc.paintFrame(image.getGraphics());
		return image;
	}

	static boolean is(BufferedImage image, int x, int y, Color color) {
		return image.getRGB(x, y) == color.getRGB();
	}

	/** The ball that BallRepository.makeInitialBall made for the canvas. */
	static ClassicBall initialBall(ScreenCanvas sc) {
		for (Object ball : sc.ballrepos.ballvect) {
			if (ball instanceof ClassicBall && ((ClassicBall) ball).ballType == Constants.KEEP_BALL) {
				return (ClassicBall) ball;
			}
		}
		throw new AssertionError("no initial ball");
	}

	static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("still not so after " + millis + " ms");
			}
			Thread.sleep(5);
		}
	}
}
