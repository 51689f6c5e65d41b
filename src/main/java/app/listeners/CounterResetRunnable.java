package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

/**
 * Advances the level before returning home, so the home screen shows the next level.
 */
public final class CounterResetRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		// The last level stays the current one, as there is no next level to show.
		if (activity.currentLevel + 1 < activity.wordBank.size()) activity.currentLevel++;
		activity.winPopup.setVisibility(View.GONE);
		activity.enableUi();
		activity.showScreen(activity.homeScreen);
	}

	public CounterResetRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
