/*
 * Plays the shared game through the first player's window and canvas. Menu commands, key presses
 * and mouse moves go straight to their listeners, and the canvas is read back as pixels. The jobs
 * run in name order on one game, and each relies on the state the earlier ones left; any job that
 * sets the game going pauses it again before it ends. Helpers count bricks by colour at each wall
 * position and move the second player's ball, so the first player's ghost ball follows it.
 */
package breakout;

import static breakout.TwoPlayers.first;
import static breakout.TwoPlayers.initialBall;
import static breakout.TwoPlayers.is;
import static breakout.TwoPlayers.paint;
import static breakout.TwoPlayers.second;
import static breakout.TwoPlayers.waitFor;
import static breakout.TwoPlayers.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The jobs of a two-player game, in the order a player meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TwoPlayerGameTest {

	/** Each row of the wall: the left edge of its first brick, the bound of the left edges, and the
	 * y of its middle. */
	private static final int[][] ROWS = { { 75, 650, 57 }, { 50, 650, 72 }, { 75, 650, 87 }, { 100, 600, 102 }, { 125, 575, 117 } };

	@BeforeClass
	public static void join() throws Exception {
		TwoPlayers.start();
	}

	/**
	 * Samples one pixel 25 past each brick's left edge, at the row's mid-height, stepping 50 along
	 * the row; the first row gives x 100, 150 and so on up to 650. The five rows hold 55
	 * positions, which job02 expects as 12 gray and 43 orange.
	 */
	private static int bricks(BufferedImage image, Color color) {
		int n = 0;
		for (int[] row : ROWS) {
			for (int x = row[0]; x < row[1]; x += 50) {
				if (is(image, x + 25, row[2], color)) {
					n++;
				}
			}
		}
		return n;
	}

	/**
	 * Returns the first GhostBall in the canvas's ball list, or fails if there is none.
	 */
	private static GhostBall ghost(ScreenCanvas sc) {
		for (Object ball : sc.ballrepos.ballvect) {
			if (ball instanceof GhostBall) {
				return (GhostBall) ball;
			}
		}
		throw new AssertionError("no ghost ball");
	}

	private static void choose(String item) {
		window.actionPerformed(new ActionEvent(window, ActionEvent.ACTION_PERFORMED, item));
	}

	/** Sets the second player's ball where it is and lets it be sent, as a paint of it does. */
	private static void secondBallAt(int x, int y) throws InterruptedException {
		initialBall(second).center.setLocation(x, y);
		paint(second);
		// Waits up to 25 s for the first canvas's ghost to reach the point, which takes the server
		// relaying the position sent when the second canvas was painted.
		waitFor(() -> ghost(first).getCenter().equals(new Point(x, y)), 25000);
	}

	@Test
	public void job01_serverHandsOutIdsAndRelaysTheBall() throws Exception {
		// start() waits for the server to count one player before it creates the second canvas, so
		// the first canvas joins first and gets id 1.
		assertEquals(1, first.playerID);
		assertEquals(2, second.playerID);
		secondBallAt(200, 300);
		assertEquals(200, first.ghostX);
		assertEquals(300, first.ghostY);
	}

	@Test
	public void job02_windowShowsTheWallPaddleAndBalls() {
		assertTrue(window.isShowing());
		assertEquals("KATAKANA !!!", window.getTitle());
		BufferedImage image = paint(first);
		assertEquals(12, bricks(image, Color.gray));
		assertEquals(43, bricks(image, Color.orange));
		assertTrue(is(image, first.CanvasPaddleUL.x + 40, first.CanvasPaddleUL.y + 5, Color.blue));
		Point ball = initialBall(first).getCenter();
		assertTrue(is(image, ball.x, ball.y, Color.red.brighter()));
		Point ghost = ghost(first).getCenter();
		assertTrue(is(image, ghost.x, ghost.y, Color.lightGray));
		// No job before this one has started play, so the score is still 0.
		assertEquals(0, first.myScore);
	}

	@Test
	public void job03_onePlayerGameBreaksOrangeBricks() throws Exception {
		int orange = bricks(paint(first), Color.orange);
		int score = first.myScore;
		choose("Start 1 Player Game");
		assertFalse(first.pause);
		// A one-player game sets numberOfPlayers to 0; job04 shows that a two-player game sets it
		// to 1.
		assertEquals(0, first.numberOfPlayers);
		waitFor(() -> first.myScore >= score + 100, 30000);
		// The game is started with a ball already moving, so this Pause stops it.
		choose("Pause");
		// the score is added just before the brick is replaced
		waitFor(() -> bricks(paint(first), Color.orange) < orange, 3000);
	}

	@Test
	public void job04_twoPlayerGameSetsTheBallMoving() throws Exception {
		// A copy is needed because the game moves center in place; comparing the live Point with
		// itself would always find them equal.
		Point start = new Point(initialBall(first).center);
		choose("Start 2 Player Game");
		assertFalse(first.pause);
		assertEquals(1, first.numberOfPlayers);
		waitFor(() -> !initialBall(first).center.equals(start), 3000);
		choose("Pause");
	}

	@Test
	public void job05_pauseFreezesTheBallAndTheNextPauseResumes() throws Exception {
		choose("Start 1 Player Game");
		// Pause toggles: the first stops the game, the second starts it again, and the last one
		// leaves it stopped for the next job.
		choose("Pause");
		assertTrue(first.pause);
		// 50 ms lets any step under way finish before the centre is copied; 200 ms later the
		// centre must not have moved.
		Thread.sleep(50);
		Point held = new Point(initialBall(first).center);
		Thread.sleep(200);
		assertEquals(held, initialBall(first).center);
		choose("Pause");
		assertFalse(first.pause);
		waitFor(() -> !initialBall(first).center.equals(held), 3000);
		choose("Pause");
	}

	/**
	 * The events go straight to the canvas's listener with the first canvas as their source, so no
	 * keyboard focus is needed.
	 */
	private static void press(KeyListener keys, int keyCode, int times) {
		for (int i = 0; i < times; i++) {
			keys.keyPressed(new KeyEvent(first, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		}
	}

	@Test
	public void job07_keysStepThePaddleAndSnapToTheEdges() {
		KeyListener keys = first.getKeyListeners()[0];
		// The paddle is set to 326 to 404, 78 wide.
		first.CanvasPaddleUL.x = 326;
		first.CanvasPaddleLR.x = 404;
		first.pause = true;
		// While the game is paused a key press leaves the paddle where it is.
		press(keys, KeyEvent.VK_NUMPAD6, 1);
		assertEquals(404, first.CanvasPaddleLR.x);
		first.pause = false;
		try {
			// Each right key moves the paddle 10: 404 becomes 414, and 28 more presses reach 694.
			press(keys, KeyEvent.VK_KP_RIGHT, 1);
			assertEquals(414, first.CanvasPaddleLR.x);
			press(keys, KeyEvent.VK_NUMPAD6, 28);
			assertEquals(694, first.CanvasPaddleLR.x);
			// A step that would pass 700 stops the right edge at 700 and keeps the width, which
			// puts the left edge at 622.
			press(keys, KeyEvent.VK_NUMPAD6, 1);
			assertEquals(700, first.CanvasPaddleLR.x);
			assertEquals(622, first.CanvasPaddleUL.x);
			press(keys, KeyEvent.VK_KP_RIGHT, 1);
			assertEquals(700, first.CanvasPaddleLR.x);
			// 60 steps left take the left edge from 622 to 22; one more stops it at 20 rather than
			// 12, with the right edge at 98.
			press(keys, KeyEvent.VK_NUMPAD4, 60);
			assertEquals(22, first.CanvasPaddleUL.x);
			press(keys, KeyEvent.VK_KP_LEFT, 1);
			assertEquals(20, first.CanvasPaddleUL.x);
			assertEquals(98, first.CanvasPaddleLR.x);
			press(keys, KeyEvent.VK_NUMPAD4, 1);
			assertEquals(20, first.CanvasPaddleUL.x);
		} finally {
			first.pause = true;
		}
	}

	private static void move(MouseMotionListener mouse, int x, int y) {
		mouse.mouseMoved(new MouseEvent(first, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
	}

	@Test
	public void job08_mouseNearThePaddleCentresIt() {
		MouseMotionListener mouse = first.getMouseMotionListeners()[0];
		int left = first.CanvasPaddleUL.x;
		first.pause = true;
		move(mouse, 300, 580);
		assertEquals(left, first.CanvasPaddleUL.x);
		first.pause = false;
		try {
			// A move to (300, 580) centres the paddle on x 300, giving 260 to 340.
			move(mouse, 300, 580);
			assertEquals(260, first.CanvasPaddleUL.x);
			assertEquals(340, first.CanvasPaddleLR.x);
			// Moves to x 59 or 661, or to y 564 or 596, leave the paddle at 260, so the area that
			// moves it runs from x 60 to 660 and y 565 to 595.
			move(mouse, 59, 580);
			move(mouse, 661, 580);
			move(mouse, 400, 564);
			move(mouse, 400, 596);
			assertEquals(260, first.CanvasPaddleUL.x);
			// x 660 centres the paddle at 620 to 700, and x 60 centres it at 20 to 100, the same
			// edges the keys stop at.
			move(mouse, 660, 595);
			assertEquals(700, first.CanvasPaddleLR.x);
			move(mouse, 60, 565);
			assertEquals(20, first.CanvasPaddleUL.x);
		} finally {
			first.pause = true;
		}
	}

	@Test
	public void job09_ghostBallFollowsTheOtherBallAndGraysOrangeBricks() throws Exception {
		BufferedImage before = paint(first);
		int x = -1;
		// Finds the first orange brick in the second row, whose middle is at y 72; x becomes that
		// brick's middle.
		for (int left = 50; left < 650 && x < 0; left += 50) {
			if (is(before, left + 25, 72, Color.orange)) {
				x = left + 25;
			}
		}
		assertTrue(x > 0);
		secondBallAt(x, 72);
		paint(first); // the ghost ball changes bricks as it is drawn, after the bricks
		BufferedImage after = paint(first);
		// 15 left of the ghost's centre the brick now shows gray around the light gray ghost, and
		// one fewer brick is orange.
		assertTrue(is(after, x - 15, 72, Color.gray));
		assertTrue(is(after, x, 72, Color.lightGray));
		assertEquals(bricks(before, Color.orange) - 1, bricks(after, Color.orange));
	}
}
