/*
 * Sizes one cell of the guess row: each cell takes an equal weighted share of the row width and
 * guessCellSize as its height, and cells after index 0 get a _3sdp left gap.
 */
package app.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class SetCellWidthRunnable implements Runnable {
    public final MainActivity activity;
    public final int index;
    public final TextView view;

    public final void run() {
        // The first measured width is cached and reused as the cell height
        if (activity.guessCellSize == 0) {
            activity.guessCellSize = view.getWidth();
        }
        // Width 0 with weight 1 makes the row split its free space evenly, e.g. five cells each
        // get a fifth of what remains after the margins.
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(0, activity.guessCellSize, 1.0f);
        if (index > 0) {
            linearParam.setMargins(activity.getDimensionPx(R.dimen._3sdp), 0, 0, 0);
        }
        view.setLayoutParams(linearParam);
    }

    public SetCellWidthRunnable(MainActivity activity, TextView textView, int index) {
        this.activity = activity;
        this.view = textView;
        this.index = index;
    }
}
