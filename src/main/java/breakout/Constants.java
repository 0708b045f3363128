/*
 * Integer codes shared by the client classes; GhostBall compares its ballType with DEL_BALL to
 * decide whether to delete itself at the bottom edge.
 */
package breakout;

public class Constants {

    /** holds constants for the BreakOutClient!!! */

    public static final int QUIT = 10001;
    public static final int GHOST_BALL_CENTER = 10002;
    public static final int GHOST_BALL_VEL = 10003;
    public static final int KEEP_BALL = 10004;
    public static final int DEL_BALL = 10005;
    public static final int  PLAYER_ONE = 10006;
    public static final int  PLAYER_TWO = 10007;

}
