// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): a rewarded ad unit, one object per
// ad unit id (getInstance), whose latest setListener receives the callbacks. Loads fill at once
// (onAdLoaded posted to the main looper); showAd plays the ad to the end, as a watched ad would:
// onAdDisplayed, onRewardedVideoStarted, onRewardedVideoCompleted, onUserRewarded, onAdHidden,
// each posted; after that it is not ready until loaded again.
package com.applovin.mediation.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, true);
    }

    /**
     * This stub ignores the context; an instance lives for the whole process and is keyed only by
     * ad unit id.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd rewardedAd = INSTANCES.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }
}
