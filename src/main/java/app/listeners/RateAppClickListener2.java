/*
 * Handles a rate-app tap. It plays a sound, animates the popup closed and saves preferences, then
 * opens the app's store page through the market scheme. If no activity handles that scheme, it
 * falls back to the web store page.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class RateAppClickListener2 implements View.OnClickListener {
	public final MainActivity activity;

	@Override
	public final void onClick(View view) {
		activity.playSound(activity.answerBoxSoundId);
		activity.animatePopup(activity.tbPopupContent, 0.0f, 0.0f, activity.tbPopup, true);
		activity.savePrefs();
		try {
			// Without an app that handles market: URIs, startActivity throws
			// ActivityNotFoundException and the https page is opened instead.
			activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=uk.lansadex.wordscramble_wordsearchgame")));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=uk.lansadex.wordscramble_wordsearchgame")));
		}
	}

	public RateAppClickListener2(MainActivity activity) {
		this.activity = activity;
	}
}
