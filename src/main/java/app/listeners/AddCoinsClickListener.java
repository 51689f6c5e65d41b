/*
 * Click handler that asks the held MainActivity to load consent ads with the arguments 25 and
 * false; the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class AddCoinsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final void onClick(View view) {
        this.activity.loadConsentAds(25, false);
    }

    public AddCoinsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
