// Stand-in for Firebase Cloud Messaging (push service, not rebuilt): topic subscriptions only.
// The subscribed topics are kept in a set for the process; no message is ever delivered.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Adds the topic to the subscriptions; completes on the main looper, after the caller's code. */
    public Task<Void> subscribeToTopic(String topic) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (topics) {
                // Any topic is added, even null or a name Firebase rejects; Firebase throws
                // IllegalArgumentException for an invalid topic name.
                topics.add(topic);
            }
            source.setResult(null);
        });
        return source.getTask();
    }
}
