/*
 * Shows the tutorial's continue prompt: clickContinue becomes visible and plays a 300 ms Tada.
 * Only then does tutorialPopup get SlideOutPanelsClickListener, so that click handling applies
 * once the prompt is showing.
 */
package app.listeners;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ShowButtonRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    activity.clickContinue.setVisibility(View.VISIBLE);
    YoYo.with(Techniques.Tada).duration(300L).playOn(activity.clickContinue);
    activity.tutorialPopup.setOnClickListener(new SlideOutPanelsClickListener(activity));
  }

  public ShowButtonRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
