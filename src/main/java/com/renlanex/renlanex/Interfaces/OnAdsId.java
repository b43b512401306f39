/*
 * Callback pair: id receives an identifier string, and error receives a failure message.
 */
package com.renlanex.renlanex.Interfaces;

public interface OnAdsId {
    void id(String adid);

    void error(String error);
}
