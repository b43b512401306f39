// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the error type of the failure
// callbacks. Ads always fill in this stand-in, so no error is ever made; the app reads nothing
// from one.
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxError has getCode and getMessage.
 */
public interface MaxError {
}
