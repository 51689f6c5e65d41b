/*
 * Fades every answer box to full opacity over 400 ms and gives each fade its own
 * StaticRefreshRunnable, so with n boxes the end action runs n times, once per finished fade.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class FadeInAllRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    for (int i = 0; i < activity.answerBoxes.size(); i++) {
      activity.answerBoxes.get(i).animate().alpha(1.0F).setDuration(400L).withEndAction(new StaticRefreshRunnable(activity)).start();
    }
  }

  public FadeInAllRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
