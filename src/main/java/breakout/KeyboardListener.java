/*
 * Turns numeric keypad left and right presses into paddle steps on the ScreenCanvas; ScreenCanvas
 * ignores them while paused.
 */
package breakout;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class KeyboardListener extends KeyAdapter{
	private BreakOutFrame bof;
	private ScreenCanvas sc;
    private boolean pause = false;
    /**
     * Holds the code of the most recent key pressed, whichever key it was.
     */
    public int keyCode = 0;

	
    public KeyboardListener (ScreenCanvas sc) {	
	  this.sc = sc;
	}
	

  public void keyPressed (KeyEvent ke) {

     keyCode = ke.getKeyCode();

    if (keyCode == KeyEvent.VK_KP_LEFT || keyCode == KeyEvent.VK_NUMPAD4) {
       // move paddle to left by 10 units.
        sc.updateLeft ();
    }

    if (keyCode == KeyEvent.VK_KP_RIGHT || keyCode == KeyEvent.VK_NUMPAD6) {
       // move paddle to right by 10 units.
       sc.updateRight ();
    }
  }
}
