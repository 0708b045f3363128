/*
 * Moves the paddle to the mouse on every move or drag inside a band around it.
 */
package breakout;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class MouseTracker extends MouseMotionAdapter{

    private ScreenCanvas sc;

  public MouseTracker (ScreenCanvas sc) {
    this.sc = sc;
  }

  public void mouseDragged (MouseEvent me) {

    int mouseX, mouseY;

    mouseX = me.getX();
    mouseY = me.getY();

    // x must stay 40 pixels inside each bound, the paddle's half width: with xMin 20 and xMax 700
    // that is 60 to 660, and y must be within 10 pixels of the paddle's top and bottom.
    if (mouseX <= sc.xMax-40 && mouseX >= sc.xMin+40 && mouseY >= (sc.CanvasPaddleUL.y - 10) && mouseY <= (sc.CanvasPaddleLR.y + 10)) {
       //move the paddle only when the mouse is near it
       sc.mouseMovePaddle (mouseX, mouseY);
    }

  }

    public void mouseMoved (MouseEvent me) {mouseDragged(me);}

}
