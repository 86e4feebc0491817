package r2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Stand-in for the image loader's ImageView target: mode 0 sets the image as a bitmap, 1 as a
 * drawable.
 */
public final class b_2 {

    public final ImageView view;
    public final int mode;

    public b_2(ImageView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    public void a(Bitmap bitmap) {
        if (mode == 0) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
