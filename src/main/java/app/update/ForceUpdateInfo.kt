/*
 * Plain data holder of four optional strings, each defaulting to null.
 */
package app.update

data class ForceUpdateInfo(
    val title: String? = null,
    val des: String? = null,
    val packageName: String? = null,
    val ctaAction: String? = null
)
