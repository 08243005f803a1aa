/*
 * Keeps a lazily created process-wide holder for a SharedPreferences instance and writes long,
 * double, string and boolean values into it. getInstance builds the singleton with a single-thread
 * executor. initialize hands an IndexedRunnable to that executor rather than assigning preferences
 * itself, so a put made right after initialize can still see null. Every put method first tries to
 * initialize from the application context and silently drops its write if preferences is still
 * null.
 */
package app.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import T9.a_2;
import app.tasks.IndexedRunnable;
import b9.g_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigPreferenceCache {
    public static ConfigPreferenceCache instance;
    /**
     * Volatile so that a write from another thread, such as the executor's, is visible to the
     * unsynchronized null checks in the put methods.
     */
    public volatile SharedPreferences preferences;
    public final ExecutorService executor;
    public static final a_2 logger = a_2.d();
    public ConfigPreferenceCache(ExecutorService executor) {
        this.executor = executor;
    }
    public static synchronized ConfigPreferenceCache getInstance() {
        if (instance == null) {
            instance = new ConfigPreferenceCache(Executors.newSingleThreadExecutor());
        }
        return instance;
    }
    public final synchronized void initialize(Context context) {
        // Only a non-null preferences stops a call here, so repeated calls made before it is set
        // each queue another task.
        if (preferences != null || context == null) {
            return;  // already initialized or context is missing
        }
        executor.execute(new IndexedRunnable(24, this, context));
    }
    /**
     * Returns null when g_2.c() throws IllegalStateException; otherwise it calls c() again, calls
     * a() on the result and returns its field a. A null result makes initialize return without
     * queuing anything.
     */
    public static Context getApplicationContext() {
        try {
            g_2.c();
        } catch (IllegalStateException e) {
            // no app instance is available yet
            return null;
        }
        g_2 app = g_2.c();
        app.a();
        return app.a;
    }
    public final void putLong2(long value, String key) {
        if (preferences == null) {
            initialize(getApplicationContext());
            if (preferences == null) {
                return;
            }
        }
        preferences.edit().putLong(key, value).apply();
    }
    /**
     * Reading the value back needs Double.longBitsToDouble on the stored long; for example, 1.0 is
     * stored as 4607182418800017408.
     */
    public final void putDouble(String key, double value) {
        if (preferences == null) {
            initialize(getApplicationContext());
            if (preferences == null) {
                return;
            }
        }
        // doubles are stored as their raw long bits
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
    public final void putString2(String key, String value) {
        if (preferences == null) {
            initialize(getApplicationContext());
            if (preferences == null) {
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
    public final void putBoolean2(String key, boolean value) {
        if (preferences == null) {
            initialize(getApplicationContext());
            if (preferences == null) {
                return;
            }
        }
        preferences.edit().putBoolean(key, value).apply();
    }
}
