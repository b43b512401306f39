// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the configuration handed to the
// initialisation callback. The app reads nothing from it.
package com.applovin.sdk;

/**
 * No getters here, unlike the SDK's configuration, which has getCountryCode.
 */
public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
