/*
 * Swaps the home screen for the game screen: homeScreen is hidden with its views re-enabled,
 * gameScreen shows at alpha 0 with its views disabled and becomes activePopup, then startLevel
 * runs.
 */
package app.listeners;

import app.util.AnimUtils;
import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class ShowBoardRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        activity.homeScreen.setVisibility(View.GONE);
        activity.enableViews(activity.homeScreen);
        activity.gameScreen.setAlpha(0.0f);
        activity.gameScreen.setVisibility(View.VISIBLE);
        activity.disableViews(activity.gameScreen);
        activity.activePopup = activity.gameScreen;
        activity.startLevel();
        // Level 0 fades only to half opacity, leaving the board dimmed; later levels fade fully in
        // and then run UpdateBoardRunnable.
        if (activity.currentLevel == 0) {
            AnimUtils.animateAlpha(activity.gameScreen, 0.5f, 600);
        } else {
            activity.gameScreen.animate().alpha(1.0f).setDuration(600).withEndAction(new UpdateBoardRunnable(activity)).start();
        }
    }

    public ShowBoardRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
