// Stand-in for Firebase Auth (sign-in service, not rebuilt): signs a Google account in with the
// credential made from its ID token (see GoogleSignInAccount), and keeps the current user for
// the process. The user's uid is the first 28 hex characters of the SHA-256 of the lower-cased
// email; name, email and photo come from the token's name, email and picture claims. A sign-in is
// "new" the first time that uid signs in within this process. Nothing is kept across processes.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The uids that have signed in within this process. */
    private static final Set<String> KNOWN_UIDS = new HashSet<>();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null before a sign-in and after signOut(). */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in with a Google credential. Completes on the main looper, after the caller's code:
     * the user becomes current and the result tells whether the account is new; a credential
     * whose ID token cannot be read fails the Task with IllegalArgumentException.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseUser user;
            try {
                user = userFromIdToken(credential == null ? null : credential.idToken);
            } catch (IllegalArgumentException e) {
                // An unreadable token fails here with IllegalArgumentException, where Firebase
                // fails with FirebaseAuthInvalidCredentialsException.
                source.setException(e);
                return;
            }
            boolean isNew;
            synchronized (KNOWN_UIDS) {
                isNew = KNOWN_UIDS.add(user.getUid());
            }
            currentUser = user;
            source.setResult(new AuthResult(new AdditionalUserInfo(isNew)));
        });
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }

    /** For FirebaseUser.delete(): the uid counts as never seen, and is signed out if current. */
    void forget(String uid) {
        synchronized (KNOWN_UIDS) {
            KNOWN_UIDS.remove(uid);
        }
        if (currentUser != null && currentUser.getUid().equals(uid)) {
            currentUser = null;
        }
    }

    private static FirebaseUser userFromIdToken(String idToken) {
        if (idToken == null) {
            throw new IllegalArgumentException("No ID token in the credential");
        }
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("Malformed ID token");
        }
        JSONObject claims;
        try {
            // Only the payload part is decoded and the signature is never checked, so any token
            // with a readable email claim signs in; Firebase verifies the token's signature.
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            claims = new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            throw new IllegalArgumentException("Malformed ID token", e);
        }
        String email = claims.optString("email", "").trim();
        if (email.isEmpty()) {
            throw new IllegalArgumentException("ID token has no email");
        }
        String name = claims.has("name") ? claims.optString("name") : null;
        Uri photo = claims.has("picture") ? Uri.parse(claims.optString("picture")) : null;
        return new FirebaseUser(uidFor(email), name, email, photo);
    }

    private static String uidFor(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            // The uid comes from the email alone, so the same email always gives the same uid;
            // Firebase assigns uids on its servers.
            return hex.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
