package breakout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Vector;

/** This class stores the current live bricks with which the ball can collide within the
 * specified Vector. In this particular Breakout case they are initiialized
 * without any gap between them. */

public class BrickRepository {

	private ScreenCanvas screen; // A reference to the object of
									// SCREENCANVAS class which is currently
									// in play

	private Vector brickvect; // A reference to the Vector which contains
								// all the bricks initialized,dead or alive.

	private Dimension scDim; // Stores the screen area dimensions

	private int scWidth; // stores the width of the screen

	private int scHeight; // stores the height of the screen.

	private int vectSize; // stores the total number of bricks present

	// in the repository.

	/** The constructor for this class. */
	public BrickRepository(ScreenCanvas screen) {

		this.screen = screen;

		this.brickvect = new Vector();

		// The size is read once here and is not updated if the canvas is later resized.
		this.scDim = screen.getSize();
		this.scHeight = (int) this.scDim.getHeight();
		this.scWidth = (int) this.scDim.getWidth();

	}

	/**
	 * Method which actually initializes all the bricks in a particular level.
	 */

	public void makeBricks() {

		Point upperLeft = new Point(0, 0); // Create an instance of a Point
											// class temporarily which
											// defines the upperLeft corner
											// of the particular brick.

		Point lowerRight = new Point(0, 0); // Create an instance of a Point
											// class temporarily which
											// defines the lowerRight corner
											// of the particular brick .

		int i;
		int count = 0; // for moving the index position

		// First row of Stationary bricks

		i = 75;
		// Row 1 has bricks 50 wide and 15 high, starting at x = 75 while the left edge is below
		// xMax - 50. With xMax 700 that gives 12 bricks, with left edges from 75 to 625.
		count = 0;
		while (i < this.screen.xMax - 50) {
			// The same two Points are moved for every brick, so each brick must copy them.
			upperLeft.setLocation(i, 50);
			i += 50;
			lowerRight.setLocation(i, 65);

			this.addBrick(new StationaryBrick(this.screen, this, upperLeft,
					lowerRight), count);
			count++;
		}

		// Second row

		i = 50;
		// Starting at vectSize appends each row after the previous ones, keeping indices 0 to n-1
		// contiguous.
		count = this.vectSize;
		while (i < this.screen.xMax - 50) {
			upperLeft.setLocation(i, 65);
			i += 50;
			lowerRight.setLocation(i, 80);

			this.addBrick(new Brick100(this.screen, this, upperLeft,
					lowerRight),

			count);
			count++;
		}

		// Third row
		i = 75;
		count = this.vectSize;
		while (i < this.screen.xMax - 50) {
			upperLeft.setLocation(i, 80);
			i += 50;
			lowerRight.setLocation(i, 95);

			this.addBrick(new Brick100(this.screen, this, upperLeft,
					lowerRight),

			count);
			count++;
		}

		// Forth row
		i = 100;
		count = this.vectSize;
		// Rows 4 and 5 start further in and stop further from the right edge, so the stack narrows
		// toward the bottom.
		while (i < this.screen.xMax - 100) {
			upperLeft.setLocation(i, 95);
			i += 50;
			lowerRight.setLocation(i, 110);

			this.addBrick(new Brick100(this.screen, this, upperLeft,
					lowerRight),

			count);
			count++;
		}

		// Final row
		i = 125;
		count = this.vectSize;
		while (i < this.screen.xMax - 125) {
			upperLeft.setLocation(i, 110);
			i += 50;
			lowerRight.setLocation(i, 125);

			this.addBrick(new Brick100(this.screen, this, upperLeft,
					lowerRight),

			count);
			count++;
		}

	}

	/** Method called for adding a brick to the repository vector. */
	public void addBrick(BreakOutBrick aBrick, int index) {

		// add(index, ...) inserts and shifts later bricks; makeBricks always passes the current
		// size, so it appends.
		this.brickvect.add(index, aBrick);
		this.vectSize++;

		if (aBrick instanceof Brick100) {
			this.screen.numberOfBrick100s++;
		}
	}

	/** Method called for replacing the brick at the given index of
	 * the repository vector with the given brick. */
	public void deleteBrick(BreakOutBrick aBrick, int index) {

		try {
			// Replacing in place keeps every other brick at its index while checkHitBrick loops
			// over them.
			Object replaced = this.brickvect.set(index, aBrick);
			System.out.println(this.screen.numberOfBrick100s);
			if (replaced instanceof Brick100) {
				this.screen.numberOfBrick100s--;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("Invalid index for adding brick to repository");
		}
	}

	/** This method is used to check if there has been a collision with any of the
	 * bricks.
	 * @param bob , the particular ball which is crossing the line of bricks
	 * */
	public void checkHitBrick(BreakOutBall bob) {

		// vectSize is refreshed from the vector on each call; paintBricks relies on this cached
		// count.
		this.vectSize = this.brickvect.size();
		BreakOutBrick brb;
		Point center = new Point(bob.getCenter());
		double radius = bob.getRadius();
		double xVel = bob.getXvelocity();
		double yVel = bob.getYvelocity();

		for (int i = 0; i < this.vectSize; i++) {

			brb = (BreakOutBrick) this.brickvect.get(i); // typecasting

			Point upperLeft = new Point(brb.getUpperLft());
			Point lowerRight = new Point(brb.getLowerRt());

			// This tests whether the ball's bounding square overlaps the brick, edges included. A
			// ball at x = 100 with radius 6 touches a brick whose left edge is 106.
			if (center.x + radius >= upperLeft.x
					&& center.x - radius <= lowerRight.x
					&& center.y + radius >= upperLeft.y
					&& center.y - radius <= lowerRight.y) {

				// Brick100 must be tested first, because it extends StationaryBrick and the else
				// branch would otherwise catch it as a plain brick.
				if (brb instanceof Brick100) {
					// Signs are set with Math.abs instead of negated, so a ball still overlapping
					// on the next tick is not turned back into the brick. With 50x15 bricks and
					// radius 6, both x tests, or both y tests, cannot hold at once.
					if (center.x + radius >= lowerRight.x)
						bob.changeXvelocity(Math.abs(xVel));

					if (center.x - radius <= upperLeft.x)
						bob.changeXvelocity(-Math.abs(xVel));

					if (center.y + radius >= lowerRight.y)
						bob.changeYvelocity(Math.abs(yVel));

					if (center.y - radius <= upperLeft.y)
						bob.changeYvelocity(-Math.abs(yVel));

					this.screen.myScore += 100;
					Toolkit.getDefaultToolkit().beep(); // just a beep sound

					// The hit brick is replaced at the same index with a DudBrick of the same
					// corners, so the loop's indices stay valid.
					this.deleteBrick(new DudBrick(brb.getCanvas(), brb
							.getBrickRepos(), brb.getUpperLft(), brb
							.getLowerRt()), i); // replaces this brick with a DudBrick.

					// Only a ClassicBall splits; a GhostBall never creates extra balls.
					if (((Brick100) brb).multiBrickTag > 0.9) // random call.
						if (bob instanceof ClassicBall) // if the ball
														  // show create 2
														  // more balls.

						{
							this.screen.ballrepos
									.makeMultiBalls((ClassicBall) bob);

						}

				} else {

					// Plain stationary bricks deflect the ball but give no score and are not
					// replaced here.
					if (brb instanceof StationaryBrick) {

						if (center.x + radius >= lowerRight.x)
							bob.changeXvelocity(Math.abs(xVel));

						if (center.x - radius <= upperLeft.x)
							bob.changeXvelocity(-Math.abs(xVel));

						if (center.y + radius >= lowerRight.y)
							bob.changeYvelocity(Math.abs(yVel));

						if (center.y - radius <= upperLeft.y)
							bob.changeYvelocity(-Math.abs(yVel));

					}
				}
			}
		}
	}

	/** Checks to see if the ghost ball overlaps a Brick100. Every such brick is
	 * converted to a StationaryBrick; the ball itself is not deflected.
	 * @param ghostBall the ghost ball
	 */
	public void checkGhostHit(GhostBall ghostBall) {
		this.vectSize = this.brickvect.size();
		BreakOutBrick brb;
		Point center = new Point(ghostBall.getCenter());
		double radius = ghostBall.getRadius();

		for (int i = 0; i < this.vectSize; i++) {
			brb = (BreakOutBrick) this.brickvect.get(i); // typecasting
			Point upperLeft = new Point(brb.getUpperLft());
			Point lowerRight = new Point(brb.getLowerRt());

			if (center.x + radius >= upperLeft.x
					&& center.x - radius <= lowerRight.x
					&& center.y + radius >= upperLeft.y
					&& center.y - radius <= lowerRight.y) {

				// Only Brick100s change. As StationaryBricks they become gray obstacles that score
				// nothing when a ClassicBall hits them.
				if (brb instanceof Brick100) {

					StationaryBrick sBrick = new StationaryBrick(
							brb.getCanvas(), brb.getBrickRepos(), brb
									.getUpperLft(), brb.getLowerRt());
					System.out.println("going to convert to stat brick");
					this.deleteBrick(sBrick, i);
				}
			}
		}
	}

	/** Draws the appropriate type of bricks */
	public void paintBricks(Graphics draw) {

		BreakOutBrick temp;

		// The loop is bounded by the cached vectSize, which addBrick and the check methods set.
		for (int i = 0; i < this.vectSize; i++) {
			temp = (BreakOutBrick) this.brickvect.get(i);

			// A Brick100 is also a StationaryBrick, so it is filled gray and then orange; the
			// orange test must stay second.
			if (temp instanceof StationaryBrick) {
				int xFirstPoint = temp.getUpperLft().x;
				int yFirstPoint = temp.getUpperLft().y;
				int rectWidth = (temp.getLowerRt().x - temp.getUpperLft().x);
				int rectHeight = (temp.getLowerRt().y - temp.getUpperLft().y);

				draw.setColor(Color.gray);
				draw.fill3DRect(xFirstPoint, yFirstPoint, rectWidth, rectHeight,
						true);
			}

			if (temp instanceof Brick100) {
				int xFirstPoint = temp.getUpperLft().x;
				int yFirstPoint = temp.getUpperLft().y;
				int rectWidth = (temp.getLowerRt().x - temp.getUpperLft().x);
				int rectHeight = (temp.getLowerRt().y - temp.getUpperLft().y);

				draw.setColor(Color.orange);
				draw.fill3DRect(xFirstPoint, yFirstPoint, rectWidth, rectHeight,
						true);
			}

		}
	}
}
