package w2;

import android.content.Context;
import android.widget.FrameLayout;

import ads.AdRequestData;

/**
 * Stand-in for the ad SDK's banner view: it keeps its settings and shows no ad.
 */
public class BaseAdView extends FrameLayout {

    public String adUnitId;
    public AdSize adSize;
    public AdRequestData request;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequestData request) {
        this.request = request;
    }
}
