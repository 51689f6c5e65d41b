package app.util;

import android.view.View;

public final class AnimUtils {
    /**
     * Fades the view to the given alpha over the given time.
     */
    public static void animateAlpha(View view, float alpha, long durationMillis) {
        // Starts from the view's current alpha; a new alpha animation on the same view replaces a
        // running one.
        view.animate().alpha(alpha).setDuration(durationMillis).start();
    }
}
