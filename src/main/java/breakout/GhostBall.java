package breakout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class GhostBall implements BreakOutBall {
	
	//another ball on the screen just like the first ball
	//that ball will move with the other player's ball...he/she will control it
	//if the other player's ball isn't moving on his/her screen then the ball won't move on my screen
	//if the other player's ball moves to the right on his/her screen, then on my screen the ball will move to the right

	
	ScreenCanvas screen;
	BrickRepository brickrepos;
	BallRepository ballrepos;
	Point center = new Point (0,0);
	public double radius = 6;
	public double xVel;
	public double yVel;
	public int ballType;

	public GhostBall (ScreenCanvas sc, BrickRepository br, BallRepository ballrepos, int CenterX, int CenterY, int ballType) {
	  this.screen = sc;
	  this.brickrepos = br;
	  this.ballrepos = ballrepos;
	  center.setLocation(CenterX, CenterY);
	  this.ballType = ballType;
	}
	
	public Point getCenter () {
	  return center;
	}

	//ghostx and ghosty both are sent from server and are read on client
	public void changeCenter (int ghostx, int ghosty){
	  this.center.setLocation(ghostx, ghosty);
	}

	public double getRadius () {
	  return radius;
	}

	public double getXvelocity(){
	  return xVel;
	}

	public double getYvelocity () {
	  return yVel;
	}

	public void changeXvelocity (double X) {
	  xVel = X;
	}

	public void changeYvelocity (double Y) {
	  yVel = Y;
	}

	public void paintGhostBall(Graphics g)
	{
		// Only a ball built with DEL_BALL is removed once its bottom edge reaches the canvas's
		// maximum y. Removal happens mid-paint and the ball is still drawn this frame.
		if (center.y+radius >= screen.getMaxY() && ballType == Constants.DEL_BALL)
		{
			ballrepos.deleteBall(this);
		}

		// Brick hits are checked only while the top edge is above y 140.
		if (center.y - radius < 140)
			brickrepos.checkGhostHit(this);

		// fillOval takes the upper-left of the bounding box. A center of (100,50) with radius 6
		// gives a 12x12 box at (94,44).
		double l = center.getX()-radius;
		double t = center.getY()-radius;
		
		g.setColor(Color.lightGray);
	
		g.fillOval((int)l, (int)t, (int)(2*radius), (int)(2*radius));
	}
	

}
