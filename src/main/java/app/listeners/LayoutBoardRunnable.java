package app.listeners;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class LayoutBoardRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        // Makes the board square and records its on-screen bounds for touch handling
        activity.boardSize = activity.boardWrap.getHeight();
        RelativeLayout.LayoutParams layoutParam =
                new RelativeLayout.LayoutParams(activity.boardSize, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(activity.getDimensionPx(R.dimen._25sdp), 0,
                activity.getDimensionPx(R.dimen._25sdp), 0);
        // Places the board under the current-guess view.
        layoutParam.addRule(RelativeLayout.BELOW, activity.currentGuessView.getId());
        activity.boardWrap.setLayoutParams(layoutParam);
        // Screen bounds are read once the new params have been laid out.
        activity.boardWrap.post(() -> {
            int[] wrapLoc = new int[2];
            activity.boardWrap.getLocationOnScreen(wrapLoc);
            activity.tileBounds = new Rect(wrapLoc[0], wrapLoc[1],
                    wrapLoc[0] + activity.boardWrap.getWidth(),
                    wrapLoc[1] + activity.boardWrap.getHeight());
            // The touch listener is attached only once the bounds exist.
            activity.gameScreen.setOnTouchListener(new GridTouchListener(activity));
        });
    }

    public LayoutBoardRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
