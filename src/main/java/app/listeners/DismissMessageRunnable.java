/*
 * Ends a level banner: slides amazingPopup out downward over 300 ms, re-enables the game UI and
 * fades gameScreen back to full opacity over 500 ms; ShowLevelMessageRunnable posts it 3000 ms
 * after showing the banner.
 */
package app.listeners;

import app.util.AnimUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class DismissMessageRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        YoYo.with(Techniques.SlideOutDown).duration(300).playOn(activity.amazingPopup);
        activity.enableUi();
        AnimUtils.animateAlpha(activity.gameScreen, 1.0f, 500);
    }

    public DismissMessageRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
