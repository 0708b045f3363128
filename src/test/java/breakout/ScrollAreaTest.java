/*
 * Starts a ScrollArea scrolling and checks the timing of the story: the welcome line appears
 * within a second, the next line only after it and within three more seconds, and a later line has
 * not arrived yet.
 */
package breakout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScrollAreaTest {

	@Test
	public void storyLinesAreAddedOneEveryTwoSeconds() throws Exception {
		ScrollArea area = new ScrollArea();
		area.startScrolling();
		TwoPlayers.waitFor(() -> area.getText().contains("WELCOME TO BREAKOUT"), 1000);
		assertFalse(area.getText().contains("First, understand"));
		TwoPlayers.waitFor(() -> area.getText().contains("First, understand"), 3000);
		String text = area.getText();
		assertTrue(text.indexOf("WELCOME TO BREAKOUT") < text.indexOf("First, understand"));
		assertFalse(text.contains("Once upon a time"));
		area.stopScrolling();
	}
}
