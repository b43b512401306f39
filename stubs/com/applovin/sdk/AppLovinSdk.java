// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the SDK object the app asks for
// with getInstance, sets the "max" mediation provider on, and initialises. Initialisation always
// succeeds; its callback is posted to the main looper, as the real SDK reports it later.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    /** Told once the SDK has initialised. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk() {
    }

    /** The one SDK object of the process; the context is not needed by this stand-in. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /** True once an initialisation has completed (its callback has run or is running). */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Starts initialisation. The SDK is marked initialised and the listener (if any) is told on the
     * main looper, after the caller's code has run. Calling it again reports again.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        final AppLovinSdk sdk = getInstance(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            sdk.initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}
