// Stand-in for Google Sign-In (play-services-auth, sign-in service, not rebuilt): makes the
// sign-in client and reads the sign-in screen's result.
// The result Intent of the sign-in screen (which a test supplies, as the device's account picker
// would) carries the chosen Google account in these extras, all Strings:
//   EXTRA_EMAIL  the account's email (required; without it the sign-in counts as cancelled)
//   EXTRA_NAME   its display name (optional)
//   EXTRA_PHOTO  its photo URL (optional)
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class GoogleSignIn {

    /** Result extra: the chosen account's email. */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EXTRA_EMAIL";
    /** Result extra: the chosen account's display name. */
    public static final String EXTRA_NAME = "com.google.android.gms.auth.api.signin.EXTRA_NAME";
    /** Result extra: the chosen account's photo URL. */
    public static final String EXTRA_PHOTO = "com.google.android.gms.auth.api.signin.EXTRA_PHOTO";

    /** Status code of a sign-in the user backed out of. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * Reads the account from the sign-in screen's result. The Task is already complete: it holds
     * the account, or, when data is null or names no account (the user backed out), fails with
     * ApiException status 12501 (sign-in cancelled).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.trim().isEmpty()) {
            return Tasks.forException(
                    new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        email = email.trim();
        String name = data.getStringExtra(EXTRA_NAME);
        String photo = data.getStringExtra(EXTRA_PHOTO);
        String id = accountId(email);
        // The ID token is made whatever the options asked for, unlike Google Sign-In, where
        // getIdToken() gives null unless the options called requestIdToken.
        return Tasks.forResult(new GoogleSignInAccount(id, idToken(id, email, name, photo)));
    }

    /** 21 digits from the SHA-256 of the lower-cased email, starting with 1. */
    private static String accountId(String email) {
        BigInteger n = new BigInteger(1, sha256(email.toLowerCase(Locale.ROOT)));
        return String.format(Locale.ROOT, "1%020d", n.mod(BigInteger.TEN.pow(20)));
    }

    private static String idToken(String id, String email, String name, String photo) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("sub", id)
                    .put("email", email)
                    .put("email_verified", true);
            if (name != null) {
                payload.put("name", name);
            }
            if (photo != null) {
                payload.put("picture", photo);
            }
            return base64Url(header.toString()) + "." + base64Url(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
