package d3;

import android.content.Context;

/**
 * Stand-in for the ad SDK's background start-up task: it finishes the manager's start.
 */
public final class a2_2 implements Runnable {

    public final d2_2 manager;
    public final Context context;
    public final int mode;

    public a2_2(d2_2 manager, Context context, int mode) {
        this.manager = manager;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        manager.c(context);
    }
}
