// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the callbacks of a full-screen ad
// (interstitial, rewarded, app-open). Parameters carry no nullability annotations, so Kotlin may
// override them with MaxAd or MaxAd?.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
