/*
 * On click plays the answer-box sound, then shrinks settingsPopupContent to zero scale over 500
 * ms. HideBoardRunnable runs only when that animation ends, so the popup is hidden after it has
 * visibly collapsed.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class DismissClickListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    activity.playSound(activity.answerBoxSoundId);
    activity.settingsPopupContent.animate().scaleX(0.0F).scaleY(0.0F).setDuration(500L).withEndAction(new HideBoardRunnable(activity)).start();
  }

  public DismissClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
