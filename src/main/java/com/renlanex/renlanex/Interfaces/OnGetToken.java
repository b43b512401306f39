/*
 * Callback that delivers either a token string or an error string.
 */
package com.renlanex.renlanex.Interfaces;

public interface OnGetToken {
    void token(String token);

    void tokenError(String error);
}
