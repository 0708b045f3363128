/*
 * Checks brick, ball and server rules on the second player's canvas, which has no window of its
 * own. Each test joins the shared game, pauses that canvas and gives it a new BrickRepository. It
 * then places bricks and builds balls by hand and calls the repository's hit checks directly.
 * Results are read from the score, the ball velocities, the canvas's ball list and the colours of
 * painted pixels. The bounce test alone lets the canvas run, and it pauses it again in a finally
 * block.
 */
package breakout;

import static breakout.TwoPlayers.is;
import static breakout.TwoPlayers.second;
import static breakout.TwoPlayers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/** The rules that the game rests on, played on the second player's canvas with bricks of their own. */
public class GameRulesTest {

	private BrickRepository bricks;

	@Before
	public void join() throws Exception {
		TwoPlayers.start();
		// Paused so that the canvas's own animation leaves hand-built balls where they are until a
		// test releases it.
		second.pause = true;
		// A new repository for each test, so bricks that one test adds are not seen by the next.
		this.bricks = new BrickRepository(second);
	}

	private ClassicBall ball(int x, int y, double xVel, double yVel, int ballType) {
		return new ClassicBall(second, this.bricks, second.ballrepos, x, y, xVel, yVel, ballType);
	}

	private BufferedImage paintBricks() {
		BufferedImage image = new BufferedImage(second.xMax, second.yMax, BufferedImage.TYPE_INT_RGB);
		this.bricks.paintBricks(image.getGraphics());
		return image;
	}

	@Test
	public void anOrangeBrickHitScoresAndVanishesAndASpecialOneSplitsTheBall() {
		// A tag of 0 gives the plain brick and a tag of 0.95 gives the one that the test expects
		// to split the ball.
		Brick100 plain = new Brick100(second, this.bricks, new Point(300, 200), new Point(350, 215));
		plain.multiBrickTag = 0;
		Brick100 special = new Brick100(second, this.bricks, new Point(100, 200), new Point(150, 215));
		special.multiBrickTag = 0.95;
		this.bricks.addBrick(plain, 0);
		this.bricks.addBrick(special, 1);
		// The shared canvas carries state from other tests, so these counts are taken first and
		// later checks compare against them.
		int score = second.myScore;
		int balls = second.ballrepos.ballvect.size();
		int brick100s = second.numberOfBrick100s;

		// The centre (325, 220) is just below the plain brick, which spans x 300 to 350 and y 200
		// to 215, and the ball moves up; the hit flips yVel from -4 to 4 and leaves xVel at 3.
		ClassicBall fromBelow = ball(325, 220, 3, -4, Constants.KEEP_BALL);
		this.bricks.checkHitBrick(fromBelow);
		assertEquals(3, fromBelow.xVel, 0);
		assertEquals(4, fromBelow.yVel, 0);
		assertEquals(score + 100, second.myScore);
		assertEquals(brick100s - 1, second.numberOfBrick100s);
		assertEquals(balls, second.ballrepos.ballvect.size());
		BufferedImage image = paintBricks();
		// (325, 207) is the middle of the plain brick, which is now black; the middle of the
		// special brick is still orange.
		assertTrue(is(image, 325, 207, Color.black));
		assertTrue(is(image, 125, 207, Color.orange));

		// The same ball again finds no brick, so the score stays where it was: a brick scores only
		// once.
		this.bricks.checkHitBrick(fromBelow);
		assertEquals(score + 100, second.myScore);

		// (125, 195) is just above the special brick and the ball moves down at 5, so the bounce
		// gives -5 and two extra balls join the list.
		ClassicBall split = ball(125, 195, 2, 5, Constants.KEEP_BALL);
		this.bricks.checkHitBrick(split);
		assertEquals(score + 200, second.myScore);
		assertEquals(-5, split.yVel, 0);
		assertEquals(balls + 2, second.ballrepos.ballvect.size());
		// Both extras are read at index balls because each one is deleted after its check and the
		// next takes its place; each is a DEL_BALL at the hit point, falling at 5 up to but not
		// including 10.
		for (int i = 0; i < 2; i++) {
			ClassicBall extra = (ClassicBall) second.ballrepos.ballvect.get(balls);
			assertEquals(Constants.DEL_BALL, extra.ballType);
			assertEquals(new Point(125, 195), extra.center);
			assertTrue(extra.yVel >= 5 && extra.yVel < 10);
			second.ballrepos.deleteBall(extra);
		}
	}

	@Test
	public void aGrayBrickOnlyDeflects() {
		this.bricks.addBrick(new StationaryBrick(second, this.bricks, new Point(300, 200), new Point(350, 215)), 0);
		int score = second.myScore;
		// (296, 207) lies left of the gray brick's edge at x 300, at its mid-height, and the ball
		// moves right; xVel flips from 3 to -3 while yVel and the score stay the same.
		ClassicBall fromLeft = ball(296, 207, 3, 2, Constants.KEEP_BALL);
		this.bricks.checkHitBrick(fromLeft);
		assertEquals(-3, fromLeft.xVel, 0);
		assertEquals(2, fromLeft.yVel, 0);
		assertEquals(score, second.myScore);
		assertTrue(is(paintBricks(), 325, 207, Color.gray));
	}

	@Test
	public void theGhostBallGraysOrangeBricksOnly() {
		this.bricks.addBrick(new Brick100(second, this.bricks, new Point(300, 100), new Point(350, 115)), 0);
		this.bricks.addBrick(new DudBrick(second, this.bricks, new Point(350, 100), new Point(400, 115)), 1);
		// The ghost sits at x 350, the shared edge of the orange brick (300 to 350) and the dud
		// (350 to 400); only the orange brick turns gray.
		GhostBall ghost = new GhostBall(second, this.bricks, second.ballrepos, 350, 107, Constants.KEEP_BALL);
		this.bricks.checkGhostHit(ghost);
		BufferedImage image = paintBricks();
		assertTrue(is(image, 325, 107, Color.gray));
		assertTrue(is(image, 375, 107, Color.black));
	}

	@Test
	public void theBallBouncesAndOnlyTheFirstBallComesBackFromTheBottom() throws Exception {
		// The x of the paddle's middle; a KEEP_BALL that falls past the bottom is expected back at
		// this x, 32 above yMax.
		int paddleMiddle = (second.CanvasPaddleUL.x + second.CanvasPaddleLR.x) / 2;
		// Only this DEL_BALL goes into the ball list; falling from y 590 at 3 a step, it is
		// expected to be removed from the list.
		ClassicBall extra = ball(200, 590, 0, 3, Constants.DEL_BALL);
		second.ballrepos.addBall(extra);
		ClassicBall kept = ball(100, 590, 0, 3, Constants.KEEP_BALL);
		ClassicBall atWall = ball(second.xMax - 3, 300, 3, 0, Constants.KEEP_BALL);
		ClassicBall atTop = ball(300, second.yMin + 3, 0, -3, Constants.KEEP_BALL);
		// Just above the paddle's top edge and falling, so the paddle bounce should turn yVel to
		// -3.
		ClassicBall onPaddle = ball(second.CanvasPaddleUL.x + 20, second.CanvasPaddleUL.y - 6, 0, 3, Constants.KEEP_BALL);
		second.pause = false;
		try {
			waitFor(() -> !second.ballrepos.ballvect.contains(extra), 3000);
			// The removed ball's centre is copied and then compared 100 ms later; an unchanged
			// centre shows that the ball has stopped.
			Thread.sleep(30);
			Point gone = new Point(extra.center);
			Thread.sleep(100);
			assertEquals("a removed ball moves no more", gone, extra.center);
			waitFor(() -> kept.center.equals(new Point(paddleMiddle, second.yMax - 32)), 3000);
			waitFor(() -> kept.yVel == -3, 3000);
			waitFor(() -> atWall.xVel == -3, 3000);
			waitFor(() -> atTop.yVel == 3, 3000);
			waitFor(() -> onPaddle.yVel == -3, 3000);
		} finally {
			second.pause = true;
		}
		assertFalse(second.ballrepos.ballvect.contains(extra));
	}

	@Test
	public void theServerStopsReadingFromAPlayerWhoLeaves() throws Exception {
		// Port 0 lets the system pick a free port; the player connects on loopback, and the
		// accepted socket is handed to a ClientHandler on the shared server.
		try (ServerSocket port = new ServerSocket(0); Socket player = new Socket(InetAddress.getLoopbackAddress(), port.getLocalPort())) {
			// Threads that already exist are left out, so the search finds only a new thread
			// running ClientHandler.run.
			Set<Thread> before = Thread.getAllStackTraces().keySet();
			new ClientHandler(port.accept(), TwoPlayers.server);
			// A one-element array lets the lambda pass the thread it finds back out.
			Thread[] reader = new Thread[1];
			waitFor(() -> (reader[0] = handlerThread(before)) != null, 3000);
			// Closing the player's end should end the reading thread; join waits up to 3 s, and
			// the thread must then be dead.
			player.close();
			reader[0].join(3000);
			assertFalse(reader[0].isAlive());
		}
	}

	/** A thread that was not among the given ones and is in ClientHandler.run. */
	private static Thread handlerThread(Set<Thread> before) {
		// Searches every live thread's stack for a ClientHandler.run frame and returns the first
		// new thread that has one, or null so that waitFor keeps polling.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (!before.contains(thread.getKey()) && frame.getClassName().equals(ClientHandler.class.getName())
						&& frame.getMethodName().equals("run")) {
					return thread.getKey();
				}
			}
		}
		return null;
	}
}
