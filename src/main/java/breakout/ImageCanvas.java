/*
 * Loads two GIF resources through the default toolkit when the fields are initialised. The
 * constructor then polls every 100 ms until each image reports a height or its status shows ERROR
 * or ABORT, and after that sizes the canvas to 400 by 400 with a dark gray background. paint draws
 * both images at fixed offsets.
 */
package breakout;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

public class ImageCanvas extends Canvas {

   public Toolkit tk = Toolkit.getDefaultToolkit();
   public Image myImage = tk.getImage (ImageCanvas.class.getResource("Image/spotting.gif"));
   public Image myImage1 = tk.getImage (ImageCanvas.class.getResource("Image/bl00381_.gif"));





   public ImageCanvas() {

      System.out.println("HHHHHHHHHHHHHHHHHHH: " + myImage.getHeight(this));
      // wait until both images are loaded, or have failed to load
      while ( myImage.getHeight(this) == -1 && (checkImage(myImage, this) & (ERROR | ABORT)) == 0) {
          System.out.println("Loading...");

          try {
              Thread.sleep(100);
          } catch (InterruptedException e) {System.out.println("Int!!!");}
      }

      // Same wait for the second image; it starts only after the first loop exits, so the two
      // waits add up.
      while ( myImage1.getHeight(this) == -1 && (checkImage(myImage1, this) & (ERROR | ABORT)) == 0){
          System.out.println("Loading...");

          try {
              Thread.sleep(100);
          } catch (InterruptedException e) {System.out.println("Int!!!");}
      }

      System.out.println("HHHHHHHHHHHHHHHHHHH: " + myImage.getHeight(this));

      setSize(400,400);

      setBackground(Color.darkGray);
   }

   public void paint (Graphics g) {
      g.drawImage(myImage, 175, 150, this);
      g.drawImage (myImage1, 130, 210, this);
   }
}
