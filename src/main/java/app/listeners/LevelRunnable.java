/*
 * Delayed task that calls animateCoins with level / 10, so a level of 35 passes 3 by integer
 * division.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class LevelRunnable implements Runnable {
  public final MainActivity activity;
  public final int level;

  @Override
  public final void run() {
    activity.animateCoins(level / 10);
  }

  public LevelRunnable(MainActivity activity, int level) {
    this.activity = activity;
    this.level = level;
  }
}
