// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the reward handed to
// MaxRewardedAdListener.onUserRewarded. The app reads nothing from it.
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxReward has getLabel and getAmount.
 */
public interface MaxReward {
}
