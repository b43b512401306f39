// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): an app-open ad unit. Loads fill at once
// (onAdLoaded posted to the main looper); showAd plays the ad and closes it (onAdDisplayed, then
// onAdHidden, both posted); after that it is not ready until loaded again.
// getShownCount() tells how many app-open ads the process has shown (read-only, for tests).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {
    private static int shownCount;

    public MaxAppOpenAd(String adUnitId, Context context) {
        // This stub never keeps or uses the context.
        super(adUnitId, false);
    }

    @Override
    public void showAd() {
        if (isReady()) {
            shownCount++;
        }
        super.showAd();
    }

    /** How many app-open ads have been shown in this process. */
    public static int getShownCount() {
        return shownCount;
    }
}
