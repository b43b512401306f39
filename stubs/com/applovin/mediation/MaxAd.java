// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): a loaded ad, handed to every ad
// callback. The app only passes it around (and back to MaxNativeAdLoader.destroy).
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxAd has getters such as getAdUnitId and getRevenue.
 */
public interface MaxAd {
}
