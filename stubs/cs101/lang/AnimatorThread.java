/*
 * Stand-in for the cs101 animation library, which no package registry serves: only the members
 * that this project calls, written from its callers.
 */
package cs101.lang;

/**
 * Once started, and until stopped, calls act() on its Animate again and again on a thread of its
 * own. Each call starts period ms after the one before, the time act() took included, and a pause
 * is never shorter than minPause ms.
 */
public class AnimatorThread implements Runnable {

	private Animate animate;
	private long minPause;
	private long period;
	private volatile boolean running;

	public AnimatorThread(Animate animate, long minPause, long period) {
		this.animate = animate;
		this.minPause = minPause;
		this.period = period;
	}

	public void startExecution() {
		this.running = true;
		new Thread(this).start();
	}

	/** act() is not called again once a call under way has returned. */
	public void stopExecution() {
		this.running = false;
	}

	public void run() {
		try {
			while (this.running) {
				long start = System.currentTimeMillis();
				this.animate.act();
				long took = System.currentTimeMillis() - start;
				Thread.sleep(Math.max(this.minPause, this.period - took));
			}
		} catch (InterruptedException e) {
			// an interrupt ends the animation
		}
	}
}
