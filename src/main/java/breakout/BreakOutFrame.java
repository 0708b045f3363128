package breakout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Main game window, with the ScreenCanvas in the center, a welcome label above it and an Options
 * menu.
 */
public class BreakOutFrame extends Frame implements ActionListener {

	protected ScreenCanvas screenCan;

	private Dimension size;

	public BreakOutFrame(ScreenCanvas screenCan) {
		super("KATAKANA !!!");
		this.screenCan = screenCan;
		this.pack();
		this.setLayout(new BorderLayout());

	}

	/**
	 * Adds the components, sets the size and location on the screen and shows the frame.
	 */
	public void init() {
		// With the BorderLayout set in the constructor, adding without a position places the
		// canvas in the center.
		this.add(this.screenCan);
		Label welcomemsg = new Label("Put Num Locks on or get Mouse Hand ready and choose START", Label.CENTER);
		this.add("North", welcomemsg);

		// This fixed size replaces whatever pack() chose in the constructor.
		this.setSize(800, 700); // Reset the size of the Frame.
		this.setLocation(100, 20); // Reset the location of the Frame.

		MenuBar mb = new MenuBar();
		this.makeOptionMenu(mb); // Setup the options GUI item.
		this.setMenuBar(mb); // Put the menu in the window.

		this.show();

	}

	/** Method to create a MenuItem for a menu from a label, attaching the ActionListener. */

	protected void addItem(Menu m, String label) {
		MenuItem item = new MenuItem(label);
		item.addActionListener(this); // Register listeners so Java will call
									 // back.
		m.add(item); // Add the MenuItem to the Menu.
	}

	/** Create the "Options" menu and add it to the specified menubar. */
	public void makeOptionMenu(MenuBar mb) {
		Menu m = new Menu("Options");
		this.addItem(m, "Start 1 Player Game");
		this.addItem(m, "Start 2 Player Game");
		this.addItem(m, "Pause");
		this.addItem(m, "Quit");
		mb.add(m);
	}

	/**
	 * Method invoked by the Menu subsystem when an event occurs (menu item
	 * selection). Calls the method matching the selected item.
	 */
	public void actionPerformed(ActionEvent e) {
		String what = e.getActionCommand(); // Get string attached to menu item.
		// Each string must match a label in makeOptionMenu exactly, since the action command
		// defaults to the item's label.
		if (what.equals("Start 1 Player Game")) {
			this.start1Player();
		} else if (what.equals("Start 2 Player Game")) {
			this.start2Player();
		} else if (what.equals("Pause")) {
			this.pause();
		}

		else if (what.equals("Quit")) {
			this.quit();
		}
	}

	public void start1Player() {
		System.out.println("We are in start of 1 player method");

		this.screenCan.pause = false;
		// numberOfPlayers is 0 for a one-player game and 1 for a two-player game.
		this.screenCan.numberOfPlayers = 0;

	}

	public void start2Player() {
		System.out.println("We are in start  of 2 player method");
		this.screenCan.pause = false;
		this.screenCan.numberOfPlayers = 1;

	}

	public void pause() {
		System.out.println("We are in pause method");
		// Toggles, so choosing Pause again resumes.
		this.screenCan.pause = !this.screenCan.pause;
	}

	public void quit() {
		 System.out.println("We are in quit method");

		// Opens a new frame; this window is not closed and the game is not stopped here.
		ImageCanvas iCanvas = new ImageCanvas();
		MyFrame mfrm = new MyFrame(iCanvas);
		mfrm.setSize(800, 700);
		mfrm.setLocation(100, 30);
		mfrm.show();
		mfrm.repaint();
		System.out.println("YOUR SCORE was =  " + this.screenCan.myScore);
	}

}
