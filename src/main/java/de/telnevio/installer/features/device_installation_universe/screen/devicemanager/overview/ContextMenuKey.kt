package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

// Default content type of a context menu entry: none.
class ContextMenuKey : (Any?) -> Any? {
    /**
     * Every entry gets a null content type, so the list treats all entries as one kind.
     */
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = ContextMenuKey()
    }
}
