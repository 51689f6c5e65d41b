/*
 * Flips soundEnabled on each click and swaps the settings icon to the matching on or off drawable.
 * playSound is called only in the switch-on branch, after the flag has been set true, so switching
 * off is silent.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class SoundToggleClickListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    if (activity.soundEnabled) {
      activity.settingsSoundIcon.setImageDrawable(activity.getDrawableCompat(R.drawable.icon_soundoff));
      activity.soundEnabled = false;
    } else {
      activity.settingsSoundIcon.setImageDrawable(activity.getDrawableCompat(R.drawable.icon_soundon));
      activity.soundEnabled = true;
      activity.playSound(activity.answerBoxSoundId);
    }
  }

  public SoundToggleClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
