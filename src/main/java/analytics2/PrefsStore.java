/*
 * Static helpers that read and write the app's shared preferences file through
 * ErrorHandler.context. Every key gets a fixed prefix and a dot, so putInt("foo", 1) stores under
 * prefix + ".foo". The getters must use the same raw key to find it. Writes use apply, which
 * commits asynchronously. Every Throwable is swallowed, including the NullPointerException raised
 * when context is null. Writers then do nothing, and getters return the caller's default.
 */
package analytics2;

import android.content.SharedPreferences;

import core.ErrorHandler;

public final class PrefsStore {

    public static void putInt(String str, int i) {

        try {
            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
            SharedPreferences.Editor edit =
                    ErrorHandler.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit();
            edit.putInt(String.format("%s.%s", "com.flurry.sdk", str), i);
            edit.apply();
        } catch (Throwable th) {  // NOSONAR
        }
    }

    public static void putString(String str, String str2) {
        try {
            SharedPreferences.Editor edit =
                    ErrorHandler.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit();
            edit.putString(String.format("%s.%s", "com.flurry.sdk", str), str2);
            edit.apply();
        } catch (Throwable th) {  // NOSONAR
        }
    }

    public static void putLong(String str, long j) {

        try {
            SharedPreferences.Editor edit =
                    ErrorHandler.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit();
            edit.putLong(String.format("%s.%s", "com.flurry.sdk", str), j);
            edit.apply();
        } catch (Throwable th) { // NOSONAR
        }
    }

    /**
     * Returns the stored int, or i when the key is absent or anything throws.
     */
    public static int getInt2(String str, int i) {

        try {
            return ErrorHandler.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0)
                    .getInt(String.format("%s.%s", "com.flurry.sdk", str), i);
        } catch (Throwable th) { // NOSONAR
            return i;
        }
    }

    /**
     * Returns the stored long, or j when the key is absent or anything throws.
     */
    public static long getLong2(String str, long j) {

        try {
            return ErrorHandler.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0)
                    .getLong(String.format("%s.%s", "com.flurry.sdk", str), j);
        } catch (Throwable unused) { // NOSONAR
            return j;
        }
    }

    /**
     * Returns the stored string, or str2 when the key is absent or anything throws.
     */
    public static String getString2(String str, String str2) {
        try {
            return ErrorHandler.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0)
                    .getString(String.format("%s.%s", "com.flurry.sdk", str), str2);
        } catch (Throwable th) { // NOSONAR
            return str2;
        }
    }

    /**
     * Deletes the prefixed key; a missing key or any failure is silently ignored.
     */
    public static void remove2(String str) {

        try {
            ErrorHandler.context.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0)
                    .edit().remove(String.format("%s.%s", "com.flurry.sdk",
                    str)).apply();
        } catch (Throwable th) { // NOSONAR
        }
    }
}
