package app.service

/**
 * The one host of the sound data, images and sound files (AirHornService, GarroLorPlayer,
 * ImageLoader, NotificationHelper): paths are appended to baseUrl. The system property
 * "garrolor.data.host" replaces the placeholder host, e.g. with the local sound-data server.
 */
object DataHost {
    const val PROPERTY = "garrolor.data.host"
    const val DEFAULT_URL = "https://raw.githubusercontent.com/example-org/sound-data/main/"

    @JvmStatic
    val baseUrl: String
        get() = System.getProperty(PROPERTY)?.let { if (it.endsWith("/")) it else "$it/" } ?: DEFAULT_URL

    @JvmStatic
    fun url(path: String): String = baseUrl + path
}
