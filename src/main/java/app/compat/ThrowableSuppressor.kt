/*
 * Routes addSuppressedCompat to Throwable.addSuppressed on SDK 19 or newer, and otherwise to the
 * PlatformCompat version.
 */
package app.compat

import app.compatbase.PlatformCompat

open class ThrowableSuppressor : PlatformCompat() {
    final override fun addSuppressedCompat(cause: Throwable, exception: Throwable) {
        // A null sdkInt, from a failed or non-positive reflective read, also takes the direct
        // branch.
        if (SdkVersion.sdkInt?.let { it >= 19 } != false) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedCompat(cause, exception)
        }
    }

    object SdkVersion {
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (throwable: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
