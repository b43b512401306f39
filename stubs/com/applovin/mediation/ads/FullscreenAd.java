// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the shared base of the full-screen
// ad stand-ins (MaxInterstitialAd, MaxRewardedAd, MaxAppOpenAd); not in the real SDK.
// Every load fills at once; each callback is posted to the main looper, so code after the call
// runs first, as on a device. The listener is looked up when a callback is delivered, so one set
// right after loadAd() still hears onAdLoaded.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class FullscreenAd {
    private final String adUnitId;
    private final boolean rewarded;
    private MaxAdListener listener;
    /** The ad ready to show, or null when none is loaded (never loaded, or shown since). */
    private MaxAd loadedAd;

    FullscreenAd(String adUnitId, boolean rewarded) {
        this.adUnitId = adUnitId;
        this.rewarded = rewarded;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Fills at once: the new ad becomes ready and onAdLoaded is posted. */
    public void loadAd() {
        post(() -> {
            MaxAd ad = newAd();
            loadedAd = ad;
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * Shows the loaded ad as a watched-to-the-end ad: onAdDisplayed, then for a rewarded ad the
     * video start, video end and onUserRewarded, then onAdHidden (closed). The ad is used up, so
     * the unit is not ready again until a later load fills. With no ad loaded nothing happens
     * (the app checks isReady() first).
     */
    public void showAd() {
        // No ad screen opens in this stub, unlike the SDK, which shows the ad in its own activity;
        // only the callbacks run, and onAdClicked is never called.
        final MaxAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        post(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdDisplayed(ad);
            }
        });
        if (rewarded) {
            post(() -> {
                if (listener instanceof MaxRewardedAdListener) {
                    ((MaxRewardedAdListener) listener).onRewardedVideoStarted(ad);
                }
            });
            post(() -> {
                if (listener instanceof MaxRewardedAdListener) {
                    ((MaxRewardedAdListener) listener).onRewardedVideoCompleted(ad);
                }
            });
            post(() -> {
                if (listener instanceof MaxRewardedAdListener) {
                    ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
                    });
                }
            });
        }
        post(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdHidden(ad);
            }
        });
    }

    private MaxAd newAd() {
        final String unit = adUnitId;
        return new MaxAd() {
            @Override
            public String toString() {
                return "MaxAd[" + unit + "]";
            }
        };
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
