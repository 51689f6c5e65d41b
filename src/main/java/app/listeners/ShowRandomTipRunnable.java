/*
 * Shows a random encouragement: gameScreen fades out over 300 ms, and amazingPopup becomes visible
 * with a message from encouragements and plays a Tada. SlideOutRunnable is posted to run 1600 ms
 * later.
 */
package app.listeners;

import android.view.View;

import app.util.AnimUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.Random;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ShowRandomTipRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    AnimUtils.animateAlpha(activity.gameScreen, 0.0F, 300L);
    activity.amazingPopup.setVisibility(View.VISIBLE);
    // nextInt(size) picks an index from 0 to size - 1, each equally likely; an empty
    // encouragements list makes nextInt throw IllegalArgumentException.
    activity.amazingPopup.setText(activity.encouragements.get(new Random().nextInt(activity.encouragements.size())));
    YoYo.with(Techniques.Tada).duration(300L).playOn(activity.amazingPopup);
    activity.uiHandler.postDelayed(new SlideOutRunnable(activity), 1600L);
  }

  public ShowRandomTipRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
