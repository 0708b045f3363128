package breakout;

import java.awt.Frame;

/**
 * Main class for the Breakout game.
 */
public class BreakOutMain {

	/**
	 * Only method to create and initialize the appropriate GUI components.
	 */
	public static void main(String[] arg) {
		
				// The ScrollArea frame is shown and started first; the game window is built only
				// after startScrolling returns.
				ScrollArea sA = new ScrollArea();
				Frame f = new Frame();
				f.setSize(850,700);
				f.setLocation(100,10);
				f.add(sA);
				f.show();
				sA.startScrolling();
				
		ScreenCanvas disp = new ScreenCanvas(); // Step 1: Create an instance of
												// screencanvas class which
												// handles all the drawing and
												// event handling .
		BreakOutFrame wind = new BreakOutFrame(disp); // Step 2: Create an
													 // instance of BreakOutFrame
													 // class .The object that
													 // was created before is
													 // being passed to the
													 // constructor.
		wind.init(); // Step 3: Lay out and show the components
					// in the frame.
		disp.showStuff(); // Causes the display to call the appropriate drawing
						  // methods.

	}
}
