package common;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class.
 */
public class HostActivityBase extends Activity {
}
