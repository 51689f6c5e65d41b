/*
 * Reveals the tutorial's continue prompt. It makes the prompt visible, enables the tutorial popup
 * and plays a 300 ms Tada effect on the prompt. Only then does it attach a
 * ClosePanelClickListener2 so the popup can be tapped away.
 */
package app.listeners;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ShowButtonRunnable2 implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		activity.clickContinue.setVisibility(View.VISIBLE);
		activity.tutorialPopup.setEnabled(true);
		YoYo.with(Techniques.Tada)
				.duration(300)
				.playOn(activity.clickContinue);
		activity.tutorialPopup.setOnClickListener(new ClosePanelClickListener2(activity));
	}

	public ShowButtonRunnable2(MainActivity activity) {
		this.activity = activity;
	}
}
