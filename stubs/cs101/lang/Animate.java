/*
 * Stand-in for the cs101 animation library, which no package registry serves: only the members
 * that this project calls, written from its callers.
 */
package cs101.lang;

/** Something that an AnimatorThread drives, one act() at a time. */
public interface Animate {

	/** One step of the animation. */
	public void act();

}
