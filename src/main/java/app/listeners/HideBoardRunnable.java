/*
 * Closes the settings popup, re-enables input and returns to the home screen, in that order.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class HideBoardRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		activity.settingsPopup.setVisibility(View.GONE);
		activity.enableUi();
		activity.showScreen(activity.homeScreen);
	}

	public HideBoardRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
