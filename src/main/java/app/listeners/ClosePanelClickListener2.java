/*
 * Closes the tutorial overlay on click: tutorialPopup and clickContinue slide down over 300 ms
 * while gameScreen fades back to full opacity in the same time. enableUi() is called at once
 * rather than at the animations' end, so input returns while they still play.
 */
package app.listeners;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ClosePanelClickListener2 implements View.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    YoYo.with(Techniques.SlideOutDown).duration(300L).playOn(activity.tutorialPopup);
    YoYo.with(Techniques.SlideOutDown).duration(300L).playOn(activity.clickContinue);
    activity.gameScreen.animate().alpha(1.0F).setDuration(300L).start();
    activity.enableUi();
  }

  public ClosePanelClickListener2(MainActivity activity) {
    this.activity = activity;
  }
}
