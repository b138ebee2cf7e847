/*
 * Declares a lookup of a string value by key, which may return null.
 */
package app.remoteconfig

public interface ConfigReader {
    public abstract fun getString(key: String): String?
}
