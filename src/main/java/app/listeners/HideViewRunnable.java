package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class HideViewRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    MainActivity activity = this.activity;
    // 8 is View.GONE; the flag is cleared so another toast may be shown.
    activity.toastPopup.setVisibility(8);
    activity.toastShowing = false;
  }

  public HideViewRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
