/*
 * An empty class with no state, marked @Keep so code shrinking keeps it.
 */
package com.veltelix.ads.ads.utility

import androidx.annotation.Keep

@Keep
class OnAdShowFullScreen
