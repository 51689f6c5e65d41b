/*
 * Launch screen that reads an agreedPrivacy flag from the private "stats" preferences. If the flag
 * is false, it shows the privacy panel with a 300 ms scale-up and attaches click listeners to its
 * agree and view-policy controls. If the flag is true, it posts StartMainActivityRunnable to run
 * after delayMillis.
 */
package uk.lansadex.wordscramble_wordsearchgame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.DismissLoadingClickListener;
import app.listeners.PrivacyLinkClickListener;
import app.listeners.StartMainActivityRunnable;

public class LoadingScreen extends Activity {
	public LinearLayout privacyLayout;
	public LinearLayout agreeLayout;
	public TextView viewPolicyText;
	/**
	 * Wait before StartMainActivityRunnable runs, used only on the agreed path.
	 */
	public long delayMillis = 2000;
	/**
	 * Default used when the preference has never been written, so a first launch shows the privacy
	 * panel.
	 */
	public boolean agreedPrivacy = false;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted here run
	 * on the UI thread.
	 */
	public Handler handler = new Handler();
	
	// Start Activity
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_loading_screen);
		privacyLayout = (LinearLayout) findViewById(R.id.privacyPolicy);
		agreeLayout = (LinearLayout) findViewById(R.id.privacyPolicy_agree);
		viewPolicyText = (TextView) findViewById(R.id.privacyPolicy_view);
		prefs = this.getSharedPreferences("stats", Activity.MODE_PRIVATE);
		agreedPrivacy = prefs.getBoolean("agreedPrivacy",agreedPrivacy);
		if (!agreedPrivacy) {
			privacyLayout.setVisibility(View.VISIBLE);
			privacyLayout.animate()
					.scaleX(1f)
					.scaleY(1f)
					.setDuration(300)
					.start();
			// Listeners are attached only on this path; when privacy was already agreed, these
			// controls get none.
			agreeLayout.setOnClickListener(new DismissLoadingClickListener(this));
			viewPolicyText.setOnClickListener(new PrivacyLinkClickListener(this));
		} else {
			handler.postDelayed(new StartMainActivityRunnable(this), delayMillis);
		}
	}
}
