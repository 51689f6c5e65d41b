/*
 * On click plays the answer-box sound and closes the hint popup through animatePopup with its last
 * flag true, the same call HintClickListener makes with false before it runs a hint.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class HintOverlayClickListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    activity.playSound(activity.answerBoxSoundId);
    activity.animatePopup(activity.tbPopupContent, 0.0F, 0.0F, activity.tbPopup, true);
  }

  public HintOverlayClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
