/*
 * Picks the RandomSource backend. It uses ThreadLocalRandomProvider on SDK 34 or newer, or when
 * the SDK level is unknown, and SystemRandomSource below that.
 */
package app.platform

import app.compat.ThrowableSuppressor
import random.RandomSource
import app.random.SystemRandomSource
import random2.ThreadLocalRandomProvider

open class PlatformSoundSelector : ThrowableSuppressor() {
    final override fun createBackend(): RandomSource =
        if (SdkVersion.sdkInt?.let { it >= 34 } != false) ThreadLocalRandomProvider()
        else SystemRandomSource()

    object SdkVersion {
        // Any throw, non-Int value or value of zero or less leaves this null.
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (throwable: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
