/*
 * Subclass of c.b.b.a.a.c_2 whose d() callback builds a new c.b.b.a.a.e from a fresh builder and
 * passes it to a() on the activity's admobInterstitial, so each call gets a newly built object
 * instead of reusing one.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public class AdListenerAdapter extends c.b.b.a.a.c_2 {
    public final MainActivity activity;

    public AdListenerAdapter(MainActivity activity) {
      super();
      this.activity = activity;
    }

    // Load a fresh interstitial ad
    @Override
    public void d() {
      c.b.b.a.a.l admobInterstitial = this.activity.admobInterstitial;
      c.b.b.a.a.e.a_2 requestBuilder = new c.b.b.a.a.e.a_2();
      admobInterstitial.a(new c.b.b.a.a.e(requestBuilder));
    }
}
