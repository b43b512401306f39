// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): loads native ads for one ad unit.
// Every load fills at once: onNativeAdLoaded is posted to the main looper with a new, empty
// MaxNativeAdView (made with the loader's context) and a new MaxAd.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxNativeAdListener l = listener;
            if (l == null) {
                return;
            }
            final String unit = adUnitId;
            MaxAd ad = new MaxAd() {
                @Override
                public String toString() {
                    return "MaxAd[" + unit + "]";
                }
            };
            // The view stays empty and onNativeAdClicked is never called, unlike the SDK, which
            // fills the view with the ad's assets.
            l.onNativeAdLoaded(new MaxNativeAdView(context), ad);
        });
    }

    /** Releases a native ad this loader gave out; the stand-in's ads hold nothing to release. */
    public void destroy(MaxAd ad) {
    }
}
