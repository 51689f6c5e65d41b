package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class HideViewRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    // The flag is cleared so another toast may be shown.
    activity.toastPopup.setVisibility(View.GONE);
    activity.toastShowing = false;
  }

  public HideViewRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
