/*
 * End action of ScaleOutClickListener's shrink animation: takes shopScreen out of layout with
 * GONE, fades activePopup back to full opacity over 300 ms and re-enables input.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class HideLayoutRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    activity.shopScreen.setVisibility(View.GONE);
    activity.activePopup.animate().alpha(1.0F).setDuration(300L).start();
    activity.enableUi();
  }

  public HideLayoutRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
