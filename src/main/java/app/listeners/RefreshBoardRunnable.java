/*
 * Runnable that clears tile states through the activity and then re-enables input.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class RefreshBoardRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		activity.resetTileStates();
		activity.enableUi();
	}

	public RefreshBoardRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
