/*
 * Displays a welcome story in a scrolling TextArea. The constructor splits the story into lines
 * and keeps 15 of them in linesVect. startScrolling starts a thread on run, which appends the
 * lines one at a time, two seconds apart, and clears the area after each cycle. stopScrolling only
 * clears a volatile flag, which run checks once per full cycle.
 */
package breakout;

import java.awt.Color;
import java.awt.Font;
import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

public class ScrollArea extends TextArea implements Runnable {
    /**
     * Volatile so that a change made by stopScrolling on another thread is seen by the scrolling
     * loop.
     */
    private volatile boolean isScroll;
    private Vector linesVect;
    private String line = null;
    /**
     * The story begins with a newline, so the first readLine returns an empty line that is kept
     * out of linesVect. The next 15 lines run from the WELCOME line to the GOOD LUCK line, and the
     * trailing blank lines are never read.
     */
    private int numberStrings = 15;

    public ScrollArea()
    {
        setBackground(Color.black);
        setForeground(Color.cyan);
        setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 28));

        String lineString = "\n                WELCOME TO BREAKOUT!!!!! \n" +
        "First, understand the story that is behind this great game...\n" +
        "Once upon a time, long long ago, there lived a race of Balls \n" +
        "The Ball people were very peaceful and never had problems. \n " +
        "Until one day....The one day, when the Bricks came...and turned \n" +
        "the Balls' peaceful world upside down!!!The Bricks took over the \n" +
        "Balls and made them their slaves.Only one ball managed to \n" +
        "escape...his name was Katakana...he was just your average ball.  \n" +
        "But now in order to save his people, he has to put up a huge  \n" +
        "fight. One day, when Katakana was trying to make sense of his  \n" +
        "predicament,he stumbled over a Paddle. The Paddles had also  \n" +
        "been conquered by the Bricks. The Paddle decided to help Katakana  \n" +
        "in his effort. Your mission...help Katakana and Paddle defeat the \n" +
        "BRICKS, free the Balls and help them regain their land.\n                     GOOD LUCK!!!!!!" +
        " \n\n\n\n\n\n\n\n";

        linesVect = new Vector();

        BufferedReader br = new BufferedReader(new StringReader(lineString));

        if(line == null){
          try {
            line = br.readLine();
            System.out.println("Reading the first line \'" + line + "\'");
          }catch(IOException ie) {System.out.println("I caught an IOException at ScrollArea constructor");line = null;}
        }

        if(line != null)
        {
          for(int i=0; i<numberStrings; i++){
            try
            {
              line = br.readLine();
              System.out.println("reading the next lines \'" + line + "\'");
              linesVect.addElement(line);
            }
            catch(IOException ie){System.out.println("I caught an IOException at ScrollArea constructor");line = null;}
          }
        }

        // The single newline leaves a last character for run to insert before.
        setText("\n");
    }

    public void startScrolling(){
        // Prevents a second thread while one is running; the flag is set before start, so the new
        // thread's loop sees true.
        if (isScroll) return;
        Thread thread = new Thread(this);
        isScroll = true;
        thread.start();
    }

    public void stopScrolling(){
        isScroll = false;
    }

    public void run(){
        int r = 0;
        // One cycle is 3 passes of 15 lines at 2 seconds each, about 90 seconds, so a stop takes
        // effect only when the current cycle ends.
        while (isScroll){
          for(int j=0; j<3; j++)
          {
              for (int i=0; i<linesVect.size(); i++){
                // Inserting at length - 1 puts each line before the final newline, so the text
                // keeps ending with a newline.
                insert((String)linesVect.elementAt(i) + "\n", getText().length() - 1);
                try{
                  Thread.sleep(2000);
                }catch(InterruptedException ie){System.out.println("I caught an InterruptedException at run method");}
              }
              r = j;
          }
          if(r == 4)stopScrolling();

          // Clears the area with blank lines before the next cycle starts.
          setText("\n\n\n\n\n\n\n\n\n");
        }
    }




}
