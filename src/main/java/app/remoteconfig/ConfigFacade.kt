package app.remoteconfig

class ConfigFacade : ConfigReader {
    @JvmField val remoteSource = lazy { RemoteConfigSource() }
    @JvmField val config       = lazy { ConfigStore() }

    /**
     * Reads go through the Firebase-backed ConfigStore, which is created on first use.
     */
    override fun getString(key: String): String {
        return this.getConfig().getString(key)
    }
    fun getConfig(): ConfigStore = config.getValue()

    fun getBoolean(key: String): Boolean {
        return this.getConfig().getManager().getBoolean(key)
    }
}
