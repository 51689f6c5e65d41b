/*
 * Leaves the loading screen: starts MainActivity, then finishes LoadingScreen so pressing Back in
 * the game does not return to it.
 */
package app.listeners;

import android.content.Intent;

import uk.lansadex.wordscramble_wordsearchgame.LoadingScreen;
import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class StartMainActivityRunnable implements Runnable {
    public final LoadingScreen activity;

    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public StartMainActivityRunnable(LoadingScreen activity) {
        this.activity = activity;
    }
}
