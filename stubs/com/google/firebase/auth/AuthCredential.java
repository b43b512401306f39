// Stand-in for Firebase Auth (sign-in service, not rebuilt): a credential to sign in with, here
// always a Google one made by GoogleAuthProvider.getCredential, holding the Google ID token.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
