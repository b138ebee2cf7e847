package u9

/** A sound to try on the welcome screen, as a raw resource. */
data class SampleItem(val sound: Int)
