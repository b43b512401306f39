// Stand-in for Firebase Remote Config (config service, not rebuilt): the values come from a
// properties file (UTF-8) standing in for the console, whose path is the system property
// "remoteconfig.file" (default "stubs/remote-config.properties", relative to the working
// directory). Each fetchAndActivate() reads the file again, so a test can point the property at
// its own file. Until a fetch succeeds, no value is active: getString gives "", getBoolean false.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final String FILE_PROPERTY = "remoteconfig.file";
    private static final String DEFAULT_FILE = "stubs/remote-config.properties";

    private static FirebaseRemoteConfig instance;

    private Properties active = new Properties();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Keeps the settings; completes on the main looper. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are kept but never read: every fetch reads the file again whatever
        // minimumFetchIntervalInSeconds says, whereas Firebase serves its cached values within
        // that interval.
        this.settings = settings;
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(null));
        return source.getTask();
    }

    /**
     * Reads the file and makes its values active, on the main looper after the caller's code. The
     * result is true when the values changed, false when they were already active. An unreadable
     * file fails the Task with its IOException and leaves the active values as they were.
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            Properties fetched = new Properties();
            String path = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
            try (InputStream in = Files.newInputStream(Paths.get(path));
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                fetched.load(reader);
            } catch (IOException e) {
                source.setException(e);
                return;
            }
            boolean changed = !fetched.equals(active);
            active = fetched;
            source.setResult(changed);
        });
        return source.getTask();
    }

    /** The active value, or "" when the key has none. */
    public String getString(String key) {
        return active.getProperty(key, "");
    }

    /** True for an active value of true, 1, t, yes, y or on (any case); otherwise false. */
    public boolean getBoolean(String key) {
        String value = active.getProperty(key, "").trim().toLowerCase(Locale.ROOT);
        switch (value) {
            case "true":
            case "1":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
