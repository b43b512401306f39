// Stand-in for Firebase Auth (sign-in service, not rebuilt): the result of a successful sign-in.
package com.google.firebase.auth;

/**
 * This stub has no getUser(), unlike Firebase's AuthResult.
 */
public class AuthResult {
    private final AdditionalUserInfo additionalUserInfo;

    AuthResult(AdditionalUserInfo additionalUserInfo) {
        this.additionalUserInfo = additionalUserInfo;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }
}
