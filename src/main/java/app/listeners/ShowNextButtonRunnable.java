/*
 * Second step of a tutorial message, posted 2000 ms after it appears: shows clickContinue with a
 * Tada effect, then enables tutorialPopup and makes a tap on it run SlideOutClickListener.
 */
package app.listeners;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ShowNextButtonRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        activity.clickContinue.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Tada).duration(300).playOn(activity.clickContinue);
        activity.tutorialPopup.setEnabled(true);
        activity.tutorialPopup.setOnClickListener(new SlideOutClickListener(activity));
    }

    public ShowNextButtonRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
