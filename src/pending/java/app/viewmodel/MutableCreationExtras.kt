package app.viewmodel

/**
 * MutableCreationExtras is the class that implements [CreationExtras] providing the ability to set and update
 * values associated with instances of classes implementing the interface [CreationExtras.Key]
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        // Starts with every entry of initialExtras; a later put with the same key overrides that
        // entry.
        this.map.putAll(initialExtras.map)
    }

    /**
     * Returns null when the key has no entry; the cast to T is unchecked.
     */
    override fun <T> get(key: CreationExtras.Key<T>): T? {
        return map[key] as T?
    }
}
