package app.listeners;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

/**
 * Shows the continue prompt and makes the tutorial panel clickable only from this point.
 */
public final class ShowButtonRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    MainActivity activity = this.activity;
    activity.clickContinue.setVisibility(0);
    YoYo.with(Techniques.Tada).duration(300L).playOn(activity.clickContinue);
    activity.tutorialPopup.setOnClickListener(new SlideOutPanelsClickListener(activity));
  }

  public ShowButtonRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
