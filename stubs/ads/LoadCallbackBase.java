package ads;

import adcore.LoadError;

/**
 * Stand-in for the ad SDK's interstitial load callback.
 */
public abstract class LoadCallbackBase {

    public abstract void onError(LoadError error);

    public abstract void onSuccess(Object ad);
}
