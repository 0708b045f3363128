/*
 * Shows the ImageCanvas in an 800 by 700 frame placed at (100, 30) and asks for one repaint.
 */
package breakout;

public class ImageMain {

   public ImageMain () {}

   public static void main (String[] argv) {
      ImageCanvas ic = new ImageCanvas ();
      MyFrame mf = new MyFrame (ic);
      mf.setSize (800, 700);
      mf.setLocation (100, 30);
      mf.show ();
      mf.repaint();
   }
}
