/*
 * Wraps AppLovin MAX interstitial, native and rewarded ads for one Activity and passes each SDK
 * event on to a caller-supplied callback interface. LoadInterstitials and RewardedLoad create
 * their ad objects and must be called before the matching show method; otherwise that method
 * dereferences a null field. Each show method either shows a ready ad or requests another load.
 * The AdShow variant also reports which of the two happened. createNativeAd loads a native ad,
 * puts its view into a FrameLayout and destroys the previous native ad.
 */
package com.renlanex.renlanex.AdsManagers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.renlanex.renlanex.R;

public class ApplovinAds {
    /**
     * The Activity serves as the SDK context and is also used for resource lookups and toasts.
     */
    Activity context;

    private MaxInterstitialAd interstitialAd;

    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    private int retryAttempt;
    MaxRewardedAd maxRewardedAd;


    public ApplovinAds(Activity activity) {
        this.context = activity;
    }


    /**
     * Sets the "max" mediation provider and then initializes with an empty completion callback;
     * the interstitial and native loaders call this, but RewardedLoad does not.
     */
    private void ApplovinSdk() {
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, configuration -> {
        });
    }

    public void LoadInterstitials(InterstitialsCallBack adListener) {
        ApplovinSdk();
        // The ad unit ID comes from the INTER string resource; each call replaces the instance
        // held in the field.
        interstitialAd = new MaxInterstitialAd(context.getString(R.string.INTER), context);

        MaxAdListener adListenerLoad = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                adListener.onAdLoaded(ad);

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                adListener.onAdDisplayed(ad);
                // Requesting the next ad on display, and again on hide, keeps an ad ready for
                // later show calls.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Closing the interstitial reaches the caller as onAdCompleted.
                adListener.onAdCompleted(ad);
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                adListener.onAdClicked(ad);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                adListener.onAdLoadFailed(adUnitId, error);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        };
        interstitialAd.loadAd();
        interstitialAd.setListener(adListenerLoad);


    }

    public void ShowInterstitials() {

        // Needs LoadInterstitials to have run first. Unlike the variant in Ads, a reload is also
        // requested when the ad is not ready, so a later call may succeed.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            Toast.makeText(context, "Ad is not ready!", Toast.LENGTH_SHORT).show();
            interstitialAd.loadAd();
        }

    }

    /**
     * AdReady fires right after the show request and NotReady after the reload request, so the
     * caller can act on either outcome without seeing a toast.
     */
    public void ShowInterstitials(AdShow adShow) {

        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
            adShow.AdReady();
        } else {

            interstitialAd.loadAd();
            adShow.NotReady();
        }

    }

    public void createNativeAd(FrameLayout nativeAdContainer, AppLovinNativeCallBack appLovinNativeCallBack) {
        ApplovinSdk();
        nativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.nativeAd), context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Destroys the old native ad before it is replaced; on the first load the field is
                // null and this is skipped.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                nativeAd = ad;
                // Clearing the container first leaves only the newest native view in it.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
                appLovinNativeCallBack.onNativeAdLoaded(nativeAdView, ad);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                appLovinNativeCallBack.onNativeAdLoadFailed(adUnitId, error);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                appLovinNativeCallBack.onNativeAdClicked(ad);
            }
        });
        nativeAdLoader.loadAd();
    }

    public void RewardedLoad(RewardedCallBack adListenerLoadRewarded) {

        // Obtained through getInstance with the MAXREW string resource rather than constructed;
        // the field is reassigned on each call.
        maxRewardedAd = MaxRewardedAd.getInstance(context.getString(R.string.MAXREW), context);

        MaxRewardedAdListener adListenerLoad = new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // For rewarded ads, onAdCompleted means the user earned the reward, not that the
                // ad was closed as with interstitials.
                adListenerLoadRewarded.onAdCompleted(ad);

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                adListenerLoadRewarded.onAdLoaded(ad);

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                adListenerLoadRewarded.onAdDisplayed(ad);
                maxRewardedAd.loadAd();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Closing the rewarded ad only requests a reload; the caller is not notified.
                maxRewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                adListenerLoadRewarded.onAdClicked(ad);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                adListenerLoadRewarded.onAdLoadFailed(adUnitId, maxError);

            }

            // Display failures and video start and completion events are not forwarded.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }
        };
        maxRewardedAd.loadAd();
        maxRewardedAd.setListener(adListenerLoad);


    }

    public void Show() {

        // Needs RewardedLoad to have run first; when no ad is ready, a toast is shown and a reload
        // is requested.
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
        } else {
            Toast.makeText(context, "Ad is not ready!!", Toast.LENGTH_SHORT).show();
            maxRewardedAd.loadAd();
        }

    }

    public interface InterstitialsCallBack {
        void onAdLoaded(MaxAd ad);

        void onAdDisplayed(MaxAd ad);

        void onAdCompleted(MaxAd ad);

        void onAdLoadFailed(String adUnitId, MaxError error);

        void onAdClicked(MaxAd ad);
    }

    public interface AdShow {
        void AdReady();

        void NotReady();
    }

    public interface AppLovinNativeCallBack {


        void onNativeAdLoadFailed(final String adUnitId, final MaxError error);

        void onNativeAdClicked(final MaxAd ad);

        void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad);


    }

    /**
     * onAdCompleted is called from onUserRewarded, so it marks a granted reward.
     */
    public interface RewardedCallBack {
        void onAdLoaded(MaxAd ad);

        void onAdDisplayed(MaxAd ad);

        void onAdCompleted(MaxAd ad);

        void onAdLoadFailed(String adUnitId, MaxError error);

        void onAdClicked(MaxAd ad);
    }


}
