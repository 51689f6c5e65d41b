package app.listeners;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ShowNextButtonRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        MainActivity activity = this.activity;
        activity.clickContinue.setVisibility(View.VISIBLE);
        Techniques techniques = Techniques.Tada;
        YoYo.with(techniques).duration(300).playOn(activity.clickContinue);
        // Re-enables the popup so a tap now dismisses the tutorial.
        activity.tutorialPopup.setEnabled(true);
        activity.tutorialPopup.setOnClickListener(new SlideOutClickListener(activity));
    }

    public ShowNextButtonRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
