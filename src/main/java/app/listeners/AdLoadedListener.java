/*
 * Callback for c.b.b.a.a.x.c_2 whose a() ignores its status argument and only writes an
 * error-level "Ads loaded" entry under the Devlog tag.
 */
package app.listeners;

import android.util.Log;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class AdLoadedListener implements c.b.b.a.a.x.c_2 {
  public final MainActivity activity;

  @Override
  public final void a(c.b.b.a.a.x.b_2 status) {
    Log.e("Devlog", "Ads loaded");
  }

  public AdLoadedListener(MainActivity activity) {
    this.activity = activity;
  }
}
