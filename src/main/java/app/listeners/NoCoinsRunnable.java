/*
 * Turns the hint popup into an out-of-coins offer: its title, message and both button texts are
 * replaced with resource strings, the content fades back in over 300 ms, and the positive button
 * gets AddCoinsClickListener.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class NoCoinsRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    activity.tbPopupTitle.setText(R.string.noCoinsTitle);
    activity.tbPopupMessage.setText(R.string.noCoinsMsg);
    activity.tbPopupPositive.setText(R.string.watchAdCoins);
    activity.tbPopupNegative.setText(R.string.fairEnoughStr);
    activity.tbPopupContent.animate().alpha(1.0F).setDuration(300L).start();
    activity.tbPopupPositive.setOnClickListener(new AddCoinsClickListener(activity));
  }

  public NoCoinsRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
