/*
 * Hides the win popup and picks a follow-up by currentLevel: a banner on 5, 14 and 20, a hint
 * tutorial on 1, 8 and 40, a rate-the-app popup on 21, and a plain return to play for any other
 * value. Banners close through DismissMessageRunnable after 3000 ms and tutorials get a continue
 * button through ShowNextButtonRunnable after 2000 ms, both posted on delayHandler.
 */
package app.listeners;

import app.util.AnimUtils;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class ShowLevelMessageRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        activity.winPopup.setVisibility(View.GONE);
        int i = activity.currentLevel;
        if (i == 5 || i == 14 || i == 20) {
            activity.amazingPopup.setVisibility(View.VISIBLE);
            if (i == 5) {
                activity.amazingPopup.setText(R.string.letsGetHarderStr);
            } else if (i == 14) {
                activity.amazingPopup.setText(R.string.letsTryHarderWords);
            } else if (i == 20) {
                activity.amazingPopup.setText(R.string.justAClue);
            }
            YoYo.with(Techniques.Tada).duration(300).playOn(activity.amazingPopup);
            activity.delayHandler.postDelayed(new DismissMessageRunnable(activity), 3000);
        } else if (i == 1 || i == 8 || i == 40) {
            // Tutorial levels introduce one hint each
            activity.tutorialPopup.setVisibility(View.VISIBLE);
            // Disabled so a tap cannot act on the tutorial before ShowNextButtonRunnable enables
            // it and attaches its click handler 2000 ms later.
            activity.tutorialPopup.setEnabled(false);
            if (i == 1) {
                // Colours the word Sweep in pinkColor within the hint text and reveals
                // hintViewSweep; currentLevel 8 and 40 do the same for Target and Reveal with
                // their own hint views.
                activity.setHighlightedText(activity.tutorialPopup, activity.getString(R.string.trySweepHint), "Sweep", activity.getColorCompat(R.color.pinkColor));
                activity.hintViewSweep.setVisibility(View.VISIBLE);
            } else if (i == 8) {
                activity.setHighlightedText(activity.tutorialPopup, activity.getString(R.string.tryTargetHint), "Target", activity.getColorCompat(R.color.pinkColor));
                activity.hintViewTarget.setVisibility(View.VISIBLE);
            } else if (i == 40) {
                activity.setHighlightedText(activity.tutorialPopup, activity.getString(R.string.tryRevealHint), "Reveal", activity.getColorCompat(R.color.pinkColor));
                activity.hintViewReveal.setVisibility(View.VISIBLE);
            }
            AnimUtils.animateAlpha(activity.gameScreen, 0.5f, 500);
            YoYo.with(Techniques.Tada).duration(300).playOn(activity.tutorialPopup);
            activity.delayHandler.postDelayed(new ShowNextButtonRunnable(activity), 2000);
        } else if (i == 21) {
            // currentLevel 21 dims the board further, to 0.1, behind the rate-the-app popup
            // assembled from the tbPopup views.
            AnimUtils.animateAlpha(activity.gameScreen, 0.1f, 300);
            activity.tbPopup.setVisibility(View.VISIBLE);
            activity.tbPopupTitle.setText(R.string.enjoyingTheGameStr);
            activity.tbPopupMessage.setText(R.string.rateUsMsgStr);
            activity.tbPopupPositive.setText(R.string.rateUsStr);
            activity.tbPopupNegative.setText(R.string.noStr);
            activity.animatePopup(activity.tbPopupContent, 1.0f, 1.0f, null, false);
            // Only the positive button gets a listener in this method; tbPopupNegative receives
            // its text alone.
            activity.tbPopupPositive.setOnClickListener(new RateAppClickListener2(activity));
        } else {
            // Any other level, e.g. currentLevel 2, needs no message, so play resumes at once at
            // full opacity.
            activity.enableUi();
            AnimUtils.animateAlpha(activity.gameScreen, 1.0f, 500);
        }
    }

    public ShowLevelMessageRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
