// Stand-in for Firebase Auth (sign-in service, not rebuilt): turns a Google account's ID token
// into a Firebase credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /** A credential from a Google ID token; the access token (the app passes null) is not used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
