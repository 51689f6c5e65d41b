/*
 * Slides the amazing popup up over 300 ms. It schedules UpdateLevelScreenRunnable after the same
 * 300 ms, so the level screen updates as the slide finishes.
 */
package app.listeners;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class SlideOutRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		YoYo.with(Techniques.SlideOutUp)
				.duration(300)
				.playOn(activity.amazingPopup);
		activity.delayHandler.postDelayed(new UpdateLevelScreenRunnable(activity), 300);
	}

	public SlideOutRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
