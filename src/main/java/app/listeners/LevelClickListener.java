/*
 * Holds a level number, and on click passes level / 10 with true to loadConsentAds. Integer
 * division means levels 0 to 9 pass 0 and level 23 passes 2.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class LevelClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int level;

  @Override
  public final void onClick(View view) {
    activity.loadConsentAds(level / 10, true);
  }

  public LevelClickListener(MainActivity activity, int level) {
    this.activity = activity;
    this.level = level;
  }
}
