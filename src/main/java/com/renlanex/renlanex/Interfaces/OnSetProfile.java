/*
 * Callback that delivers either a response string or an error string.
 */
package com.renlanex.renlanex.Interfaces;

public interface OnSetProfile {
    void Error(String error);

    void SetProfile(String response);
}
