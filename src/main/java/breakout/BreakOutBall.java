package breakout;

import java.awt.Point;

/** Provides an interface that defines what methods and variables a Ball in this game must have. */
public interface BreakOutBall {

	/**
	 * Return the center of the ball.
	 * 
	 * @return Point
	 */
	public Point getCenter();

	/**
	 * Return the radius of the ball.
	 * 
	 * @return double
	 */
	public double getRadius();

	/**
	 * Return the xVelocity of the ball.
	 * 
	 * @return double
	 */
	public double getXvelocity();

	/**
	 * Return theyVelocity of the ball.
	 * 
	 * @return double
	 */
	public double getYvelocity();

	/**
	 * Change the x velocity of the ball in case of Breakout .
	 * 
	 * @param newXVel
	 *            the new x velocity
	 */
	public void changeXvelocity(double newXVel);

	/**
	 * Change the yvelocity of the ball in case of Breakout.
	 * 
	 * @param newYvel
	 *            the new y velocity
	 */
	public void changeYvelocity(double newYvel);

}
