// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): an interstitial ad unit. Loads fill at once
// (onAdLoaded posted to the main looper); showAd plays the ad and closes it (onAdDisplayed, then
// onAdHidden, both posted); after that it is not ready until loaded again.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        // This stub never uses the context.
        super(adUnitId, false);
    }
}
