/*
 * Runs after the settings panel has shrunk: hides settingsPopup, fades activePopup back to full
 * opacity over 300 ms, and re-enables the UI.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ResetPanelRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        activity.settingsPopup.setVisibility(View.GONE);
        activity.activePopup.animate().alpha(1.0f).setDuration(300).start();
        activity.enableUi();
    }

    public ResetPanelRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
