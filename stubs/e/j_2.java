package e;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the support library's alert dialog builder: b() builds a platform AlertDialog from
 * the parameters in l.
 */
public final class j_2 {

    public final Context context;
    public final f_2 l = new f_2();

    public j_2(Context context) {
        this.context = context;
    }

    public AlertDialog b() {
        return new AlertDialog.Builder(context)
                .setIcon(l.c)
                .setTitle(l.e)
                .setMessage(l.g)
                .setPositiveButton(l.j, l.k)
                .setNegativeButton(l.h, l.i)
                .create();
    }
}
