/*
 * Starts with a copy of the given extras' entries, which is empty by default.
 */
package viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }
}
