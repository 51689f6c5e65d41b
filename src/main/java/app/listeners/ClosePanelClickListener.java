/*
 * Closes the settings panel on click: plays the answer-box sound, shrinks settingsPopupContent to
 * zero on both axes over 500 ms, then runs ResetPanelRunnable when the shrink ends.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ClosePanelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final void onClick(View view) {
        activity.playSound(activity.answerBoxSoundId);
        activity.settingsPopupContent.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500).withEndAction(new ResetPanelRunnable(activity)).start();
    }

    public ClosePanelClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
