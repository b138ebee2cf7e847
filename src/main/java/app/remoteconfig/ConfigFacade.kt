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
    fun getConfig(): ConfigStore = config.value

    fun getBoolean(key: String): Boolean {
        return this.getConfig().getManager().getBoolean(key)
    }

    fun getLong(key: String): Long {
        return this.getConfig().getManager().getLong(key)
    }

    /**
     * The flag, or null while the config holds no value for the key.
     */
    fun getBooleanOrNull(key: String): Boolean? {
        return if (getString(key).isEmpty()) null else getBoolean(key)
    }

    /**
     * A fetch request whose outcome reaches the listener set on it.
     */
    fun createRequest(): ConfigRequest = ConfigRequest()
}
