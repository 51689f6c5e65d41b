/*
 * Floats a letter label away from an anchor view. It plays the add-letter sound, then moves the
 * label while shrinking it to zero over 600 ms, and removes the label through RemoveViewRunnable
 * when the animation ends.
 */
package app.listeners;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class FloatTextRunnable implements Runnable {
	public final MainActivity activity;
	public final TextView label;
	public final int[] location;
	/**
	 * Only the anchor's width and height at run time are read, to offset the end point. For
	 * example, a 90x60 anchor with location (200, 400) sends the label to (230, 340).
	 */
	public final View anchor;

	@Override
	public final void run() {
		// Play Sound
		activity.playSound(activity.addLetterSoundId);
		// Rise Upwards
		label.animate()
				.x(location[0] + (anchor.getWidth() / 3.0F))
				.y(location[1] - anchor.getHeight())
				.scaleX(0)
				.scaleY(0)
				.setDuration(600)
				.withEndAction(new RemoveViewRunnable(activity, label))
				.start();
	}

	public FloatTextRunnable(MainActivity activity, TextView textView, int[] targetLocation, View view) {
		this.activity = activity;
		label = textView;
		location = targetLocation;
		anchor = view;
	}
}
