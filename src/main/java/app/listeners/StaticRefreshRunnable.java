/*
 * Keeps a reference to the activity from construction until run, when its enableUi method is
 * called.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

/**
 * Delayed step that only re-enables input.
 */
public final class StaticRefreshRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		activity.enableUi();
	}

	public StaticRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
