/*
 * Builds a 300 ms fade of toastPopup down to alpha zero, with HideViewRunnable set as the step to
 * run when the fade ends.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class FadeOutRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        activity.toastPopup.animate().alpha(0.0f).setDuration(300).withEndAction(new HideViewRunnable(activity));
    }

    public FadeOutRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
