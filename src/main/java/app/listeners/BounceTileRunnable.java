/*
 * Animates a collected tile. It gives the win popup image a quick 100 ms bounce, then moves the
 * given view to a target point while shrinking it to zero over 600 ms, and passes the view to a
 * CoinCollectRunnable once that motion ends.
 */
package app.listeners;

import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class BounceTileRunnable implements Runnable {
	public final MainActivity activity;
	public final ImageView view;
	/**
	 * The end point is read as x from index 0 and y from index 1, so the array must hold at least
	 * two entries.
	 */
	public final int[] location;

	@Override
	public final void run() {
		// Bounce the win popup image
		YoYo.with(Techniques.Bounce)
				.duration(100)
				.playOn(activity.winPopupImage);
		// Move the view to the target location while shrinking it
		view.animate()
				.x(location[0])
				.y(location[1])
				.scaleX(0)
				.scaleY(0)
				.setDuration(600)
				.withEndAction(new CoinCollectRunnable(activity, view))
				.start();
	}

	public BounceTileRunnable(MainActivity activity, ImageView imageView, int[] targetLocation) {
		this.activity = activity;
		view = imageView;
		location = targetLocation;
	}
}
