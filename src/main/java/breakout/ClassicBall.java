package breakout;

import cs101.lang.Animate;
import cs101.lang.AnimatorThread;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/** This class is used to define the ball which appears when the game starts.
 * It can be drawn in the players screen and bounces off anything it collides
 * with. Extra multi balls are removed when they reach the bottom, while the
 * initial ball is put back above the paddle. */
public class ClassicBall implements BreakOutBall, Animate {

	ScreenCanvas screen;

	BrickRepository brickrepos;

	BallRepository ballrepos;

	/**
	 * getCenter returns this Point itself, not a copy, so a caller that changes it moves the ball.
	 */
	Point center = new Point(0, 0);

	public double radius = 6;

	public double xVel;

	public double yVel;

	private AnimatorThread anim;

	public int ballType;

	/**
	 * ClassicBall Constructor: Sets the initial position and velocity of
	 * the ball and starts its animation.
	 * 
	 * @param screen
	 *            a ScreenCanvas reference
	 * @param brickrepos
	 * @param ballrepos
	 * @param xCenter
	 *            x coordinate of the center
	 * @param yCenter
	 *            y coordinate of the center
	 * @param xVel
	 *            yVel x,y components of the ball velocity
	 * @param ballType
	 *            KEEP_BALL for the initial ball, whose position is sent over the
	 *            connection; DEL_BALL for a multi ball
	 */

	public ClassicBall(ScreenCanvas screen, BrickRepository brickrepos,
			BallRepository ballrepos, int xCenter, int yCenter, double xVel,
			double yVel, int ballType) {

		this.screen = screen;
		this.brickrepos = brickrepos;
		this.ballrepos = ballrepos;

		this.xVel = xVel;
		this.yVel = yVel;
		this.ballType = ballType;

		this.center.x = xCenter;
		this.center.y = yCenter;

		this.anim = new AnimatorThread(this, 0L, 10L);
		this.anim.startExecution();
	}

	/** Methods corresponding to the defined interface in BreakOutBall class */
	public Point getCenter() {
		return this.center;
	}

	public double getRadius() {
		return this.radius;
	}

	public double getXvelocity() {
		return this.xVel;
	}

	public double getYvelocity() {
		return this.yVel;
	}

	/**
	 * Stores the value as given, sign included; the collision code passes it already signed.
	 */
	public void changeXvelocity(double xAbsVal) {
		this.xVel = xAbsVal;
	}

	public void changeYvelocity(double yAbsVal) {
		this.yVel = yAbsVal;
	}

	/**
	 * Tells the ClassicBall where to draw for one player
	 * 
	 * @param draw
	 *            (a graphics tool)
	 */
	public void paintClassicBall(Graphics draw) {
		double xUL, yUL;

		xUL = this.center.getX() - this.radius; // upper left corner of ball's
												// bounding rectangle

		yUL = this.center.getY() - this.radius;

		// Only the initial ball (KEEP_BALL) sends its center, x then y, and it does so on every
		// paint.
		if (this.ballType == Constants.KEEP_BALL) {
			this.screen.connection.send(this.center.x);
			this.screen.connection.send(this.center.y);
		}
		draw.setColor(Color.red.brighter());
		draw.fillOval((int) xUL, (int) yUL, (int) (2 * this.radius),
				(int) (2 * this.radius));
	}

	public void act() {

		// The boundaries are checked in one else-if chain. At most one wall or collision is
		// handled per tick, and brick and paddle checks are skipped on a tick that hits a wall.
		// The brick-area limit of 140 lies below the lowest brick row, which ends at y = 125.
		if (!this.screen.getPause()) {
			// a bounce occurs if the ball hits the boundry of the visible area
			if (this.center.x + this.radius >= this.screen.xMax) // Right
																 // Boundry
				   // reached
				xVel = -(Math.abs(xVel)); // revese the horizontal velocity
			else if (this.center.x - this.radius <= this.screen.getMinX()) // Left Boundry
													 // reached
				xVel = Math.abs(xVel);
			else if (this.center.y + this.radius >= this.screen.getMaxY()) // Bottom
																		// reached

			{
				// Multi balls (DEL_BALL) are removed at the bottom; any other type is put back above
				// the paddle.
				if (this.ballType == Constants.DEL_BALL) {
					 
					this.ballrepos.deleteBall(this);
					this.anim.stopExecution();
				}
				else {
					try {
						this.center.x = (this.screen.CanvasPaddleUL.x + this.screen.CanvasPaddleLR.x) / 2;
						this.center.y = this.screen.yMax - 32;
						this.screen.repaint();
						// The sleep runs inside act(), holding the ball at its reset spot for 800
						// ms.
						Thread.sleep(800);
					} catch (InterruptedException e) {
						System.out.println("Exception occurred..in sleep method");
					}

					 // The ball is sent upward again, and its horizontal velocity is kept.
					 this.yVel = -(Math.abs(this.yVel));

				}
			}
			else if (this.center.y - this.radius <= this.screen.getMinY()) // top reached
				this.yVel = Math.abs(this.yVel);
			else if (this.center.y - this.radius < 140) // BreakOutBrick Area
				this.brickrepos.checkHitBrick(this);
			else if (this.center.y + this.radius > 460) // Paddle Area
				this.screen.checkHitPaddle(this);

			// Regardless of collision, update the location of the ball based on
			// its velocity components
			this.center.x += xVel;

			// center is an int Point, so each new coordinate is truncated. A y of 100 plus 0.5
			// stays 100 forever, while 100 minus 0.5 becomes 99, so the ball moves one pixel every
			// tick.
			this.center.y += yVel; // The Y component also moves

			this.screen.repaint(); // If you want the area where your ball is
								   // going to get refreshed.

		}
	}
}
