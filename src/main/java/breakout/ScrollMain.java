/*
 * Shows a ScrollArea in an 850 by 700 frame at (100, 70), and starts scrolling once the frame is
 * shown.
 */
package breakout;

import java.awt.Frame;

public class ScrollMain{

    public static void main (String[] args)
    {
        ScrollArea sa = new ScrollArea();

        Frame f = new Frame();
        f.setSize(850, 700);
        f.setLocation (100, 70);
        f.add(sa);
        f.show ();

        sa.startScrolling();

    }
}
