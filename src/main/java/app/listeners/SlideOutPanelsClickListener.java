/*
 * Dismisses a tutorial on tap: slides tutorialPopup and clickContinue out downward together over
 * 300 ms, re-enables the UI and fades gameScreen to full opacity over 500 ms.
 */
package app.listeners;

import app.util.AnimUtils;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class SlideOutPanelsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final void onClick(View view) {
        YoYo.with(Techniques.SlideOutDown).duration(300).playOn(activity.tutorialPopup);
        YoYo.with(Techniques.SlideOutDown).duration(300).playOn(activity.clickContinue);
        activity.enableUi();
        AnimUtils.animateAlpha(activity.gameScreen, 1.0f, 500);
    }

    public SlideOutPanelsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
