/*
 * Implements SoundPool's load-complete callback with an empty body, so finished loads trigger
 * nothing; it only keeps the activity passed to its constructor.
 */
package app.listeners;

import android.media.SoundPool;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
  public final MainActivity activity;

  @Override
  public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
  }

  public SoundLoadListener(MainActivity activity) {
    this.activity = activity;
  }
}
