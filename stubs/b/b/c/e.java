package b.b.c;

import android.app.Activity;

/**
 * Stand-in for the compat activity that both screens extend; the platform Activity does its work.
 */
public class e extends Activity {
}
