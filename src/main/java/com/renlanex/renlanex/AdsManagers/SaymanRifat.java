package com.renlanex.renlanex.AdsManagers;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

/**
 * Shows an app-open ad whenever the whole process returns to the foreground; it listens to SDK
 * events but ignores all of them.
 */
public class SaymanRifat implements LifecycleObserver, MaxAdListener {

    private MaxAppOpenAd appOpenAd;


    private Context context;

    /**
     * Creates and starts loading the app-open ad, then registers for process lifecycle events
     * (registered while the app is in the foreground, onStart runs at once and needs the ad).
     */
    public void SaymanRifatAd(Context context) {
        this.context = context;
        appOpenAd = new MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", context);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }

    public void showAdIfReady() {

        // Does nothing while no ad object exists or the SDK is not yet initialized.
        if (appOpenAd == null || !AppLovinSdk.getInstance(context).isInitialized()) {
            return;
        }

        if (appOpenAd.isReady()) {
            appOpenAd.showAd();

        } else {
            appOpenAd.loadAd();
        }


    }

    /**
     * SaymanRifatAd must have run first, since no null check is made here.
     */
    public void showAd() {

        if (appOpenAd.isReady()) {
            appOpenAd.showAd();

        } else {
            appOpenAd.loadAd();
        }


    }


    // Reloads the app-open ad whenever the app comes to the foreground and shows it after a delay
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        appOpenAd.loadAd();
        // Waits 4000 ms, that is 4 seconds, so the load started above has time to finish before
        // readiness is checked.
        new Handler().postDelayed(this::showAdIfReady, 4000);


    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
