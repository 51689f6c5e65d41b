/*
 * Sizes one tile in a row: stores the view's measured width in tileSize, then gives the view an
 * equal weighted share of the row width, that measured width as its height, and a _5sdp left gap
 * unless index is 0.
 */
package app.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class SetRowWidthRunnable implements Runnable {
    public final MainActivity activity;
    public final int index;
    public final TextView view;

    /**
     * Unlike cell sizing, this re-measures on every run, so tileSize holds the width of the most
     * recent view.
     */
    public final void run() {
        activity.tileSize = view.getWidth();
        // Width 0 and weight 1 split the row evenly among its tiles.
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(0, activity.tileSize, 1.0f);
        if (index > 0) {
            linearParam.setMargins(activity.getDimensionPx(R.dimen._5sdp), 0, 0, 0);
        }
        view.setLayoutParams(linearParam);
    }

    public SetRowWidthRunnable(MainActivity mainActivity, TextView textView, int i) {
        this.activity = mainActivity;
        this.view = textView;
        this.index = i;
    }
}
