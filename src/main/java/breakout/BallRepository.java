package breakout;

import java.awt.Graphics;
import java.util.Vector;

/** This class stores the balls that appear in both player's screens.
 * All balls are instantiated in a vector in this class.
 * The BallRepository class manages the addition and deletion to and from the
 * Ball Vector. */

public class BallRepository {

	private ScreenCanvas screen; // A reference to the object of
									// SCREENCANVAS class which is currently in
									// play

	private BrickRepository brickrepos; // A reference to the
										// BrickRepository in play

	public Vector ballvect;

	private int playerCount; // Number of players

	public int numberOfMyBalls = 0;

	public int numberOfGhostBalls = 0;

	public Updater updates;

	/** The constructor for this class. */
	public BallRepository(ScreenCanvas screen, BrickRepository brickrepos) {

		this.screen = screen;
		this.updates = new Updater(this.screen);
		this.brickrepos = brickrepos;
		this.ballvect = new Vector();

	}

	/** Method called for creating the initial ball, placed in the middle of
	 * the screen just above the bottom and moving upwards. */
	public void makeInitialBall() {
		double xVel, yVel;
		int x, y;

		// Math.random() is in [0, 1), so each component lies in (-6, -3]. For example, 0.5 gives
		// -4.5, moving up and left.
		xVel = -((Math.random() + 1) * 3);
		yVel = -((Math.random() + 1) * 3);

		x = (this.screen.xMin + this.screen.xMax) / 2;
		// 32 pixels above the bottom, the same spot ClassicBall uses when it resets the initial
		// ball.
		y = this.screen.yMax - 32;

		// KEEP_BALL makes this ball send its position over the connection each time it is
		// painted.
		ClassicBall cb = new ClassicBall(screen, this.brickrepos, this, x, y, xVel, yVel,
				Constants.KEEP_BALL); // the initial
						 // ball

		this.addBall(cb);

	}

	/** makeMultiBalls method initiates extra 2 balls with random velocities.
	 * These balls appear at the place where the given ball hits a special
	 * brick (one whose random tag is high enough). */
	public void makeMultiBalls(ClassicBall cb) {
		double xVel, yVel;
		int x, y;

		for (int i = 1; i < 3; i++) {
			// Each new ball reverses the source ball's direction and scales its speed by a factor
			// in [1, 2), so an xVel of 4 becomes a value between -8 and -4.
			xVel = -(cb.xVel * (Math.random() + 1));
			yVel = -(cb.yVel * (Math.random() + 1));

			x = cb.center.x;
			y = cb.center.y;

			ClassicBall otherball = new ClassicBall(screen, this.brickrepos, this, x, y, xVel, yVel,
					Constants.DEL_BALL);

			this.addBall(otherball);
		}
	}

	/** Method called for creating the ghost ball. This ball is introduced into
	 * the game at the position passed as parameters. */
	public void makeGhostBall(int x, int y) {
		GhostBall gb = new GhostBall(this.screen, this.brickrepos, this, x, y, Constants.KEEP_BALL); // the Ghost ball
		System.out.println("text2" + this.updates);
		this.addBall(gb);
	}

	/**
	 * This method is common to BallRepository. addBall simply adds the balls
	 * passed as the parameters to the ballvect.
	 * 
	 * @param aBall
	 *            , one of the two balls used.
	 */

	public void addBall(BreakOutBall aBall) {

		// add to the ballarray we have.
		this.ballvect.addElement(aBall);
		System.out.println("added ball to vector");

	}

	/** Method called for deleting the given ball from the ball vector. */
	public void deleteBall(BreakOutBall aBall) {

		try {
			// removeElement drops the first matching element and does nothing if the ball is
			// absent.
			this.ballvect.removeElement(aBall);
			this.screen.repaint();
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("Invalid index for adding brick to repository");
		}
	}

	/** Method to paint the balls stored in ball repository. This makes use of
	 * the paintClassicBall and paintGhostBall method and instantiates based on
	 * who the player is. */
	public void paintBalls(Graphics draw) {
		BreakOutBall temp;
		for (int i = 0; i < this.ballvect.size(); i++) {
			temp = (BreakOutBall) this.ballvect.get(i);

			// Only player IDs 1 and 2 draw balls; any other ID draws none.
			if (this.screen.playerID == 1) {
				if (temp instanceof GhostBall)
					((GhostBall) temp).paintGhostBall(draw);
				if (temp instanceof ClassicBall)
					((ClassicBall) temp).paintClassicBall(draw);
			}

			else if (this.screen.playerID == 2) {
				if (temp instanceof ClassicBall)
					((ClassicBall) temp).paintClassicBall(draw);
				if (temp instanceof GhostBall)
					((GhostBall) temp).paintGhostBall(draw);
			}
		}
	}
}
