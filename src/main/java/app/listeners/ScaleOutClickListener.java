/*
 * Closes the shop on click: plays the sound and shrinks shopPopupContent to zero scale over 500
 * ms. Only at the animation's end does HideLayoutRunnable hide shopScreen and restore input.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ScaleOutClickListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    activity.playSound(activity.answerBoxSoundId);
    activity.shopPopupContent.animate().scaleX(0.0F).scaleY(0.0F).setDuration(500L).withEndAction(new HideLayoutRunnable(activity)).start();
  }

  public ScaleOutClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
