package breakout;

import java.awt.Point;

/** This class instantiates a Brick100, worth 100 points when hit. multiBrickTag is used
 * for determining the presence or absence of the special brick. Only the ClassicBall can
 * regenerate extra balls on the screen when hitting a special brick. */

public class Brick100 extends StationaryBrick {

	private ScreenCanvas screen; // The screen

	private BrickRepository repos; // An object of Brick Repository class

	private Point upperlft;

	private Point lowerrt;

	double multiBrickTag = 0; // Used to sort out the special bricks

	/** The constructor for this class. */
	public Brick100(ScreenCanvas screen, BrickRepository repos,
			Point upperLeft, Point lowerRight) {

		super(screen, repos, upperLeft, lowerRight);

		this.screen = screen;
		this.repos = repos;

		// makeBricks passes the same two Point objects for every brick, so these copies keep this
		// brick's corners fixed.
		this.upperlft = new Point(upperLeft);
		this.lowerrt = new Point(lowerRight);

		// The tag is in [0, 1); checkHitBrick spawns extra balls only above 0.9, about one brick
		// in ten.
		this.multiBrickTag = Math.random();

	}
}
