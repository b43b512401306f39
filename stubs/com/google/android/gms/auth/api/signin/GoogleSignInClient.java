// Stand-in for Google Sign-In (play-services-auth, sign-in service, not rebuilt): the client an
// activity starts the Google sign-in screen with.
// The screen itself (the device's account picker) is not rebuilt: getSignInIntent() only names it
// (action "com.google.android.gms.auth.GOOGLE_SIGN_IN" in package com.google.android.gms, with the
// requested options as extras). Its result Intent carries the chosen account in the extras
// documented on GoogleSignIn; read it with GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String SIGN_IN_PACKAGE = "com.google.android.gms";
    private static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    private static final String EXTRA_REQUEST_EMAIL = "requestEmail";

    private final GoogleSignInOptions options;

    /**
     * The activity is ignored in this stub, though Google's client takes it as its context.
     */
    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.options = options;
    }

    /** The Intent that opens the Google sign-in screen, for startActivityForResult. */
    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(SIGN_IN_PACKAGE);
        intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        intent.putExtra(EXTRA_REQUEST_EMAIL, options.emailRequested);
        return intent;
    }
}
