/*
 * A brick that holds its canvas, its repository and copies of its two corner points; the
 * no-argument constructor leaves all four null.
 */
package breakout;

import java.awt.Point;

public class DudBrick implements BreakOutBrick{

    private ScreenCanvas screen;
    private BrickRepository repos;
    private Point upperlft;
    private Point lowerrt;

  public DudBrick () {}

  public DudBrick (ScreenCanvas sc, BrickRepository br, Point ul, Point lr) {
    this.screen = sc;
    this.repos = br;
    // Copies are taken, so later changes to the caller's points don't move the brick, but the
    // getters return these copies themselves.
    upperlft = new Point (ul);
    lowerrt = new Point (lr);
  }

  public Point getUpperLft () {
    return upperlft;
  }


  public Point getLowerRt () {
    return lowerrt;
  }

   public ScreenCanvas getCanvas() {
           return screen;
   }

    public BrickRepository getBrickRepos() {
           return repos;
    }

}
