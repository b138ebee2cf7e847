/*
 * Data holder for a version code, feature text and a force flag that defaults to false.
 */
package app.update

data class UpdateAppInfo (
    val lastVersionCode: Int? = null,
    val newFeature: String? = null,
    val isForceUpdate: Boolean = false
)
