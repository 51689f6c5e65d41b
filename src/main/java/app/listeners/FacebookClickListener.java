/*
 * Opens the page named by the facebookLink string resource through a VIEW intent, after playing
 * the answer-box sound and saving preferences so progress is stored before another app takes the
 * foreground.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class FacebookClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final void onClick(View view) {
        activity.playSound(activity.answerBoxSoundId);
        activity.savePrefs();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.facebookLink))));
        } catch (ActivityNotFoundException e) {
            // When no installed app can handle the link the failure is only logged, so the click
            // has no visible effect.
            Log.e("Error", "Activity not found");
        }
    }

    public FacebookClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
