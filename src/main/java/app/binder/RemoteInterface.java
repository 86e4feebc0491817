package app.binder;

import android.os.IInterface;

/**
 * The remote app event listener; RemoteProxy calls it through its binder.
 */
public interface RemoteInterface extends IInterface {
}
