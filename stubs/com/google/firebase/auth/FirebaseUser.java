// Stand-in for Firebase Auth (sign-in service, not rebuilt): a signed-in user, made from the
// claims of the Google ID token it signed in with.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    FirebaseUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /** 28 hex characters, the same every time for the same email. */
    public String getUid() {
        return uid;
    }

    /** The Google account's name, or null if it had none. */
    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** The Google account's photo, or null if it had none. */
    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Deletes the account: it is signed out if current, and its next sign-in counts as new again.
     * Done on the main looper, after the caller's code.
     */
    public Task<Void> delete() {
        // delete() always succeeds here; Firebase can fail it with
        // FirebaseAuthRecentLoginRequiredException when the last sign-in is too old.
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseAuth.getInstance().forget(uid);
            source.setResult(null);
        });
        return source.getTask();
    }
}
