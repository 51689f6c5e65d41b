/*
 * Privacy-agree click on the loading screen: shrinks privacyLayout to zero on both axes over 300
 * ms, then runs PrivacyAgreeRunnable, which stores consent and schedules the game start.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.LoadingScreen;

public final class DismissLoadingClickListener implements View.OnClickListener {
    public final LoadingScreen activity;

    public final void onClick(View view) {
        activity.privacyLayout.animate().scaleY(0.0f).scaleX(0.0f).setDuration(300).withEndAction(new PrivacyAgreeRunnable(activity)).start();
    }

    public DismissLoadingClickListener(LoadingScreen loadingScreen) {
        this.activity = loadingScreen;
    }
}
