/*
 * Opens the privacy policy web page on click by firing a VIEW intent with its fixed URL, handing
 * the user to whichever app handles it; no finish call is made, so the loading screen stays on the
 * back stack.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.LoadingScreen;

public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final LoadingScreen activity;

    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://wordgame.example/privacy/"));
        activity.startActivity(intent);
    }

    public PrivacyLinkClickListener(LoadingScreen loadingScreen) {
        this.activity = loadingScreen;
    }
}
