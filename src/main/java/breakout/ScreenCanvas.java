/*
 * The game's drawing surface and input target. The constructor opens a BOClient connection, reads
 * the player ID, then builds the brick and ball repositories, the bricks, the first ball and a
 * ghost ball. Painting is double-buffered: update draws a whole frame into an offscreen image and
 * paint copies it to the screen. Listeners move the paddle only while pause is false, and pause
 * starts as true. updatePlayers reads the other player's ball position from the connection and
 * moves every GhostBall to it.
 */
package breakout;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

public class ScreenCanvas extends Canvas {

    public BrickRepository brickrepos;
    public BallRepository ballrepos;

    /**
     * Bounds of the play area; the paddle start, the border and the score position are all worked
     * out from these.
     */
    public int xMin = 20, xMax = 700, yMin = 10, yMax = 600;
    public Point CanvasPaddleUL;
    public Point CanvasPaddleLR;

    public Dimension offDimension;
    public Image offImage;
    public Graphics offGraphics;

    public boolean pause = true;
    public int myScore = 0;
    public int otherScore = 0;


    public int numberOfBrick100s = 0;
    public boolean changeX = false;
    public boolean changeY = false;
    public String myScoreString = "YOUR SCORE =  ";
    public String otherScoreString = "OPPONENT's SCORE =  ";
    private int tempXpos;
    private int tempYpos;

    public int numberOfPlayers = 0;
    public int playerID;
    public int ghostX;
    public int ghostY;

    public BOClient connection;


  public ScreenCanvas () {

    // Centres the 80-wide paddle: (20 + 700) / 2 = 360, so x runs from 320 to 400 and y from 575
    // to 585.
    CanvasPaddleUL = new Point (((xMin+xMax)/2) - 40, yMax - 25);
    CanvasPaddleLR = new Point (((xMin+xMax)/2) + 40, yMax - 15);

    connection = new BOClient();

    System.out.println ("About to read from new connection.");
    System.out.println("Available bytes: " + connection.available());
    //get playerID from server
    playerID = connection.read();

    System.out.println("player id =  " + playerID);

    setSize (xMax, yMax -10);
    setBackground (Color.black);


    addKeyListener (new KeyboardListener (this));
    addMouseMotionListener (new MouseTracker (this));

    // The brick repository is built first because the ball repository is given it.
    brickrepos = new BrickRepository (this);

    ballrepos = new BallRepository (this, brickrepos);

    brickrepos.makeBricks();
    ballrepos.makeInitialBall();

    // The ghost ball starts at (20 + 700 + 30) / 2 = 375, at y = 600 - 62 = 538.
    int ghostx = (xMin + xMax + 30)/2;
    int ghosty = yMax - 62;
    //parameters for making ghost ball  ^^^^
    ballrepos.makeGhostBall(ghostx, ghosty);
  }

  public void update (Graphics screenGraphics) {

    Dimension d = size();

    // The buffer is rebuilt on the first call or when the size changes; offDimension is only read
    // once offGraphics is set, because the null test comes first.
    if((offGraphics == null) || (d.width != offDimension.width) || (d.height != offDimension.height))
    {
           offDimension = d;
           offImage = createImage(d.width, d.height);
           offGraphics = offImage.getGraphics();
    }

    offGraphics.setColor(getBackground());
    offGraphics.fillRect(0, 0, d.width, d.height);
    offGraphics.setColor(Color.black);

    paintFrame(offGraphics);

    paint(screenGraphics);

  }

  /**
   * Before the first frame exists, paint builds it through update, which calls paint again and
   * then finds offImage set.
   */
  public void paint (Graphics g) {

     if (offImage != null)
        g.drawImage(offImage, 0, 0, null);
     else
        update (g);

  }

  /**
   * Drawn in this order, so balls appear over the paddle, scores and bricks.
   */
  public void paintFrame (Graphics g) {

    brickrepos.paintBricks (g);
    paintPaddle (g);
    paintScores (g);
    ballrepos.paintBalls(g);

  }

  public void paintPaddle (Graphics g) {

    g.setColor(Color.green);
    // The border sits one pixel outside the play area on every side.
    g.drawRect(xMin-1, yMin-1, xMax-xMin+2, yMax-yMin+2);
    g.setColor(Color.blue);
    // 81 by 10 covers the paddle corners exactly: 400 - 320 + 1 = 81 wide.
    g.fillRect(CanvasPaddleUL.x, CanvasPaddleUL.y, 81, 10);

  }

  public void paintScores(Graphics g)
  {
    g.setColor(Color.white.brighter());
    g.drawString(myScoreString + myScore, xMin, yMax + 20);
  }

  public void showStuff () {
    repaint();
  }

  /**
   * Compares the ball's bounding square with the paddle rectangle. On overlap yVel is forced
   * negative rather than flipped, so a ball that still overlaps on the next check keeps moving up
   * instead of turning back down.
   */
  public void checkHitPaddle (ClassicBall b) {
    double Xc, Yc, Rad;

    Point ballCenter = new Point (b.getCenter());
    Rad = b.getRadius();

    Xc = ballCenter.x;
    Yc = ballCenter.y;

    if ((Xc + Rad >= CanvasPaddleUL.x && Xc - Rad <= CanvasPaddleLR.x) && (Yc + Rad >= CanvasPaddleUL.y && Yc - Rad <= CanvasPaddleLR.y)) {
       // bounce the ball back up
       b.yVel = -1*Math.abs(b.yVel);
    }
  }

  /**
   * Centres the paddle on x with no bounds check here; MouseTracker limits the range before
   * calling.
   */
  public void mouseMovePaddle (int x, int y) {

    if (!pause) {
        CanvasPaddleUL.x = x - 40;
        CanvasPaddleLR.x = x + 40;
        repaint();
    }
  }

  /**
   * Steps 10 left, or snaps to xMin when fewer than 10 remain: with UL.x at 25, diff is 5 and the
   * paddle lands at 20.
   */
  public void updateLeft () {

    if (!pause) {
       if (CanvasPaddleUL.x >= xMin + 10) {
          CanvasPaddleUL.x -= 10;
          CanvasPaddleLR.x -= 10;
          repaint();
       } else {int diff = CanvasPaddleUL.x - xMin; CanvasPaddleUL.x -= diff; CanvasPaddleLR.x -= diff; repaint();}
    }

  }

  public void updateRight () {

    if (!pause) {
      // Steps 10 right, or snaps to xMax when fewer than 10 remain. With LR.x at 695, diff is 5 and
      // the paddle lands at 700.
      if (CanvasPaddleLR.x <= xMax - 10) {
         CanvasPaddleUL.x += 10;
         CanvasPaddleLR.x += 10;
         repaint();
       } else {int diff = xMax - CanvasPaddleLR.x; CanvasPaddleUL.x += diff; CanvasPaddleLR.x += diff; repaint();}
    }
  }

  public boolean getPause () {
    return pause;
  }

  public int getMaxX () {
    return xMax;
  }

  public int getMinX () {
    return xMin;
  }

  public int getMaxY () {
    return yMax;
  }

  public int getMinY () {
    return yMin;
  }

  public void pressAction(int Xpos, int Ypos)
  {
       tempXpos = Xpos;
       tempYpos = Ypos;
       repaint();
  }

  // reads the other player's ball position from the server
  public void updatePlayers () {

    // x is read before y, so the server must send them in that order.
    ghostX = connection.read();
    ghostY = connection.read();

    updatingGhostBall(ghostX, ghostY);

  }

  public void updatingGhostBall(int x, int y) {

      BreakOutBall ball;
      // The count is taken once before the loop, and every GhostBall found gets the same centre.
      int ballCount = ballrepos.ballvect.size();
      ghostX = x;
      ghostY = y;

      for (int index = 0; index < ballCount; index++) {

            ball = (BreakOutBall) ballrepos.ballvect.elementAt(index);

            if (ball instanceof GhostBall) {

                ((GhostBall) ball).changeCenter(x, y);

            }
      }

  }

}
