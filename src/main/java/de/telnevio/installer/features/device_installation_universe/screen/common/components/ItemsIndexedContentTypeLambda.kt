package de.telnevio.installer.features.device_installation_universe.screen.common.components

// Looks up the item at the index but assigns no content type.
internal class ItemsIndexedContentTypeLambda(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The result is discarded, but an index outside items still throws here.
        items[index]
        return null
    }
}
