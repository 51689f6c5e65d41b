package app.listeners;

import app.util.AnimUtils;
import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

/**
 * Hides a view after its close animation, restoring the game screen when the hint
 * popup closes over it.
 */
public final class HideViewThenRunnable implements Runnable {
  public final MainActivity activity;
  public final View view;
  public final boolean fadeOut;

  @Override
  public final void run() {
    view.setVisibility(View.GONE);
    if (view == activity.tbPopup && activity.activePopup == activity.gameScreen) {
      AnimUtils.animateAlpha(activity.gameScreen, 1.0F, 300L);
    }

    // Input is unblocked only when the caller asks for it, so chained popups can keep it blocked.
    if (fadeOut) {
      activity.enableUi();
    }
  }

  public HideViewThenRunnable(MainActivity activity, View view, boolean fadeOut) {
    this.activity = activity;
    this.view = view;
    this.fadeOut = fadeOut;
  }
}
