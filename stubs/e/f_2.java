package e;

import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog parameters: c icon, e title, g message,
 * j and k the positive button, h and i the negative one.
 */
public final class f_2 {

    public int c;
    public CharSequence e;
    public CharSequence g;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
}
