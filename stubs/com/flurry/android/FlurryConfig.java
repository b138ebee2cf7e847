package com.flurry.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flurry's remote config (the Flurry SDK is not served): an in-memory key/value store
 * that starts empty, so each read gives the caller's default until a value is set.
 */
public final class FlurryConfig {
    private static FlurryConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FlurryConfig getInstance() {
        if (instance == null) {
            instance = new FlurryConfig();
        }
        return instance;
    }

    public synchronized String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
