package app.listeners;

import app.util.AnimUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class DismissMessageRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        MainActivity mainActivity = this.activity;
        YoYo.with(Techniques.SlideOutDown).duration(300).playOn(mainActivity.amazingPopup);
        mainActivity.enableUi();
        AnimUtils.animateAlpha(mainActivity.gameScreen, 1.0f, 500);
    }

    public DismissMessageRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
