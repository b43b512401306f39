// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): an app-open ad unit. Loads fill
// at once (onAdLoaded posted to the main looper); showAd plays the ad and closes it
// (onAdDisplayed, then onAdHidden, both posted); after that it is not ready until loaded again.
// getShownCount() tells how many app-open ads the process has shown (read-only, for tests).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private static int shownCount;

    private final FullscreenAd ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.ad = new FullscreenAd(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        ad.setListener(listener);
    }

    public void loadAd() {
        ad.load();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        if (ad.isReady()) {
            shownCount++;
        }
        ad.show(false);
    }

    /** How many app-open ads have been shown in this process. */
    public static int getShownCount() {
        return shownCount;
    }
}
