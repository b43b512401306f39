// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the view of a loaded native ad, a
// plain FrameLayout that the app puts into its ad container.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
