// Stand-in for Google Sign-In (play-services-auth, sign-in service, not rebuilt): the Google
// account chosen on the sign-in screen. getIdToken() carries the account on to Firebase as a real
// ID token does: an unsigned JWT ("alg":"none"), base64url header "." payload "." (empty
// signature), whose payload has the claims iss, sub (the account id), email, email_verified, and
// name and picture when the account has them.
package com.google.android.gms.auth.api.signin;

/**
 * Only the id and the ID token are kept; Google's class also offers getEmail, getDisplayName and
 * getPhotoUrl.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    /** The Google account id: 21 digits, the same every time for the same email. */
    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }
}
