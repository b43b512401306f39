// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the callbacks of a rewarded ad,
// those of any full-screen ad plus the video and reward events.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
