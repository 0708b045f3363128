/*
 * A brick that holds its canvas, repository and copied corner points, with accessors for each; the
 * no-argument constructor leaves them all null. The fields are protected, so subclasses and
 * classes in this package can read them directly.
 */
package breakout;

import java.awt.Point;

public class StationaryBrick implements BreakOutBrick{

    protected ScreenCanvas screen;
    protected BrickRepository repos;
    protected Point upperlft;
    protected Point lowerrt;


  public StationaryBrick (ScreenCanvas sc, BrickRepository br, Point ul, Point lr) {
    this.screen = sc;
    this.repos = br;
    upperlft = new Point (ul);
    lowerrt = new Point (lr);
  }


  public StationaryBrick () {}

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
