/*
 * Wraps AppLovin MAX ads for one Activity: an interstitial that is loaded and then shown on
 * demand, and a native ad placed into a given FrameLayout. LoadInterstitials builds the
 * interstitial and forwards SDK events to an Interstitials callback. ShowInterstitials later shows
 * that same instance, so LoadInterstitials must run first. createNativeAd passes native ad events
 * to an AppLovinNativeCallBack in the same way. Both load paths call ApplovinSdk first, so SDK
 * setup is requested on every load.
 */
package com.renlanex.renlanex.AdsManagers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.renlanex.renlanex.R;

public class Ads {
    /**
     * The Activity serves as the SDK context and is also used for string resources and toasts.
     */
    Activity context;

    private MaxInterstitialAd interstitialAd;

    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    private int retryAttempt;


    public Ads(Activity activity) {
        this.context = activity;
    }


    /**
     * Sets the mediation provider to "max" before initializing; the completion callback is empty,
     * so callers get no signal when setup ends.
     */
    public void ApplovinSdk() {
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, configuration -> {
        });
    }

    public void LoadInterstitials(Interstitials adListener) {
        ApplovinSdk();
        // The ad unit ID comes from the INTER string resource; each call replaces the interstitial
        // instance held in the field.
        interstitialAd = new MaxInterstitialAd(context.getString(R.string.INTER), context);

        MaxAdListener adListenerLoad = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                adListener.onAdLoaded(ad);

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                adListener.onAdDisplayed(ad);
                // A new ad is requested as soon as one is displayed, and again when it is hidden,
                // so a ready ad is usually there for the next ShowInterstitials call.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Closing the ad is reported to the caller as onAdCompleted.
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

            // Display failures are not forwarded to the caller.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        };
        interstitialAd.loadAd();
        interstitialAd.setListener(adListenerLoad);


    }

    public void ShowInterstitials() {

        // Throws a NullPointerException if LoadInterstitials has not been called, because
        // interstitialAd is still null; when the ad is not ready, only a toast appears and no
        // reload is requested here.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            Toast.makeText(context, "Ad is not ready!", Toast.LENGTH_SHORT).show();
        }

    }

    public void createNativeAd(FrameLayout nativeAdContainer, AppLovinNativeCallBack appLovinNativeCallBack) {
        ApplovinSdk();
        nativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.nativeAd), context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Destroys the previously shown native ad before the field is overwritten, so only
                // the newest ad is held; on the first load nativeAd is null and nothing is
                // destroyed.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                nativeAd = ad;
                // Clearing the container first leaves exactly one native view in it after each
                // load.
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

    public interface Interstitials {
        void onAdLoaded(MaxAd ad);

        void onAdDisplayed(MaxAd ad);

        void onAdCompleted(MaxAd ad);

        void onAdLoadFailed(String adUnitId, MaxError error);

        void onAdClicked(MaxAd ad);
    }

    public interface AppLovinNativeCallBack {


        void onNativeAdLoadFailed(final String adUnitId, final MaxError error);

        void onNativeAdClicked(final MaxAd ad);

        void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad);


    }


}
