// Stand-in for Google Sign-In (play-services-auth, sign-in service, not rebuilt): the options of
// a sign-in request, built from DEFAULT_SIGN_IN with the ID token and email requests.
package com.google.android.gms.auth.api.signin;

/**
 * Only the server client id and the email request are kept; Google's options also carry profile
 * and scope requests.
 */
public final class GoogleSignInOptions {

    /** The plain sign-in request (basic profile), the usual base of a Builder. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    /** The web client id an ID token is requested for, or null. */
    final String serverClientId;
    final boolean emailRequested;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions base) {
            this.serverClientId = base.serverClientId;
            this.emailRequested = base.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested);
        }
    }
}
