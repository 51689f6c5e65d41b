/*
 * Detaches the given TextView from gameScreen when run, so it can be handed to a handler or an
 * animation end action to remove that view later.
 */
package app.listeners;

import android.widget.TextView;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class RemoveViewRunnable implements Runnable {
    public final MainActivity activity;
    public final TextView view;

    public final void run() {
        activity.gameScreen.removeView(view);
    }

    public RemoveViewRunnable(MainActivity mainActivity, TextView textView) {
        this.activity = mainActivity;
        this.view = textView;
    }
}
