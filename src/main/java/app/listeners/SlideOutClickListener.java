/*
 * Dismisses the tutorial on tap. It slides the popup and its continue prompt down over 300 ms and
 * re-enables input at once, without waiting for the slide. It also fades the game screen to full
 * opacity over 500 ms.
 */
package app.listeners;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.util.AnimUtils;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class SlideOutClickListener implements View.OnClickListener {
	public final MainActivity activity;

	@Override
	public final void onClick(View view) {
		YoYo.with(Techniques.SlideOutDown)
				.duration(300)
				.playOn(activity.tutorialPopup);
		YoYo.with(Techniques.SlideOutDown)
				.duration(300)
				.playOn(activity.clickContinue);
		activity.enableUi();
		AnimUtils.animateAlpha(activity.gameScreen, 1f, 500L);
	}

	public SlideOutClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
