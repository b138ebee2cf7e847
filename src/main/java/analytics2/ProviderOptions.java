/*
 * Options whose final fields fix name to null and enabled to false.
 */
package analytics2;

public final class ProviderOptions {
    public final String name = null;
    public final boolean enabled;

    public ProviderOptions() {
        this.enabled = false;
    }
}
