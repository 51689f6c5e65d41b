package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.LoadingScreen;

public final class DismissLoadingClickListener implements View.OnClickListener {
    public final LoadingScreen activity;

    public final void onClick(View view) {
        LoadingScreen loadingScreen = this.activity;
        // The agreement is recorded only after the 300 ms shrink finishes.
        loadingScreen.privacyLayout.animate().scaleY(0.0f).scaleX(0.0f).setDuration(300).withEndAction(new PrivacyAgreeRunnable(loadingScreen)).start();
    }

    public DismissLoadingClickListener(LoadingScreen loadingScreen) {
        this.activity = loadingScreen;
    }
}
