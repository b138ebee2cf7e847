/*
 * Declares a success hook that may throw IOException, plus execute.
 */
package callbacks

import java.io.IOException

interface ResultCallback {

    @Throws(IOException::class)
    fun onSuccess()

    fun execute()

}
