package config

/** A native-ad placement of the ad config: its list item, switched on or off. */
class NativeConfig(val item: Item?) {
    class Item(val enabled: Boolean)
}
