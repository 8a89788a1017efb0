package de.telnevio.installer.features.device_installation_universe.screen.common.components

// Maps a list index to the key of the item at that index.
internal class ItemsIndexedKeyLambda(
    private val items: List<Any?>,
    private val key: (Int, Any?) -> Any,
) : (Int) -> Any {
    /**
     * The key gets both the index and its item; an index outside items throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
