/*
 * Runnable whose only action is starting the activity's coin animation with an argument of 1.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ShowLevelRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		activity.animateCoins(1);
	}

	public ShowLevelRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
