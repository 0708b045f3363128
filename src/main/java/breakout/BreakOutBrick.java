package breakout;

import java.awt.Point;

/** Provides an interface that defines what methods and variables a Brick in this game must have. */
public interface BreakOutBrick {

	/**
	 * Return the upperleft coordinates of the brick
	 * 
	 * @return the upper left point of the Brick
	 */
	public Point getUpperLft();

	/**
	 * Returns the lower right coordinates of this Brick
	 * 
	 * @return the lower right point of the Brick
	 */
	public Point getLowerRt();

	/** Return the reference of the associated screen with the brick. */
	public ScreenCanvas getCanvas();

	/** Return the reference of the Associated BrickRepository with the brick. */
	public BrickRepository getBrickRepos();

}
