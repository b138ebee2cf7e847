/*
 * Holds a NativeApp and an Option, both optional and null by default.
 */
package app.loader

import com.garrolor.funny.prank.sounds.data.model.Option
import com.veltelix.ads.ads.veltelix.NativeApp

data class MainItem(
    val nativeApp: NativeApp? = null,
    val option: Option? = null
)
