/*
 * Opens the end screen in two ways, through the game window's Quit command and through
 * ImageMain.main, and checks both with one helper. The helper finds the single showing MyFrame,
 * checks its ImageCanvas and its two images, then disposes the frame.
 */
package breakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.junit.Test;

/** The end screen, from Options > Quit and from ImageMain. */
public class EndScreenTest {

	/** Checks the one end-screen frame on show, with both images loaded, and closes it. */
	private static void assertEndScreenShown() {
		MyFrame shown = null;
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MyFrame && frame.isShowing()) {
				// A second showing MyFrame fails here, so a frame left undisposed by one test
				// would break the next.
				assertEquals(null, shown);
				shown = (MyFrame) frame;
			}
		}
		assertTrue(shown != null);
		ImageCanvas canvas = (ImageCanvas) shown.getComponent(0);
		assertEquals(Color.darkGray, canvas.getBackground());
		// getHeight gives -1 while an image is still loading, so a height of 50 also shows that
		// the image has loaded.
		assertEquals(50, canvas.myImage.getHeight(canvas));
		assertEquals(50, canvas.myImage1.getHeight(canvas));
		shown.dispose();
	}

	@Test(timeout = 20000)
	public void quitOpensTheEndScreenAndTheGameWindowStays() throws Exception {
		TwoPlayers.start();
		BreakOutFrame window = TwoPlayers.window;
		window.actionPerformed(new ActionEvent(window, ActionEvent.ACTION_PERFORMED, "Quit"));
		assertEndScreenShown();
		assertTrue(window.isShowing());
	}

	@Test(timeout = 10000)
	public void imageMainShowsTheEndScreen() {
		ImageMain.main(new String[0]);
		assertEndScreenShown();
	}
}
