/*
 * On click plays the sound and saves preferences, then opens the app's store listing with a VIEW
 * intent. If no activity can handle that market-scheme URI, the ActivityNotFoundException leads to
 * a second VIEW intent with an https address.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    activity.playSound(activity.answerBoxSoundId);
    // savePrefs runs before the intent, so progress is stored before another activity comes to the
    // front.
    activity.savePrefs();

    // Open the store app, falling back to the web page when it is missing
    try {
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.wordgame")));
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.wordgame")));
    }
  }

  public RateAppClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
