package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

/**
 * Gives every index a null content type, so all items are treated as one kind.
 */
class IndexedItemAccessor(
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // All items share the same (null) content type; the item is still looked up.
        items.get(index)
        return null
    }
}
