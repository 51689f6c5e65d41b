/*
 * Completes privacy consent: hides privacyLayout, persists agreedPrivacy as true in the "stats"
 * preferences, then schedules StartMainActivityRunnable on the handler after delayMillis.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.LoadingScreen;

public final class PrivacyAgreeRunnable implements Runnable {
    public final LoadingScreen activity;

    public final void run() {
        activity.privacyLayout.setVisibility(View.GONE);
        activity.agreedPrivacy = true;
        activity.prefs = activity.getSharedPreferences("stats", Context.MODE_PRIVATE);
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putBoolean("agreedPrivacy", activity.agreedPrivacy);
        // apply writes to disk in the background, so the scheduled launch is not held up by the
        // save.
        activity.prefsEditor.apply();
        activity.handler.postDelayed(new StartMainActivityRunnable(activity), activity.delayMillis);
    }

    public PrivacyAgreeRunnable(LoadingScreen activity) {
        this.activity = activity;
    }
}
