/*
 * Runnable that asks the activity to update the game screen when it runs.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class UpdateBoardRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		activity.updateScreen(activity.gameScreen);
	}

	public UpdateBoardRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
