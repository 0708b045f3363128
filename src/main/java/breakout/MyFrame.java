/*
 * A frame that holds one ImageCanvas, with a FlowLayout set after the canvas is added.
 */
package breakout;

import java.awt.FlowLayout;
import java.awt.Frame;

public class MyFrame extends Frame {

   public MyFrame (ImageCanvas ic) {
      FlowLayout fl = new FlowLayout ();

      add (ic);
      setLayout (fl);
   }

}
