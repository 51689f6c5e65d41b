/*
 * Closes the win/chest panel on click: plays the answer-box sound, shrinks winPopupContent to zero
 * scale over 500 ms, and runs CounterResetRunnable once the shrink finishes.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class HideChestClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final void onClick(View view) {
        activity.playSound(activity.answerBoxSoundId);
        activity.winPopupContent.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500).withEndAction(new CounterResetRunnable(activity)).start();
    }

    public HideChestClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
