/*
 * Task that calls the activity's initWordLists when run; it holds only the activity reference.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class RefreshRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    this.activity.initWordLists();
  }

  public RefreshRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
