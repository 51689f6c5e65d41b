package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

/**
 * Delayed step that only re-enables input; the flags value is read but not used.
 */
public final class StaticRefreshRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		int flags = MainActivity.DEFAULT_FLAGS;
		activity.enableUi();
	}

	public StaticRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
