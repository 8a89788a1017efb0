package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.di3.MappedDefinition

class IndexedItemSelector(
    val key: MappedDefinition,
    val items: List<*>,
) : (Int) -> Any? {
    /**
     * Returns whatever the MappedDefinition key yields for the index and the item stored there.
     */
    override fun invoke(index: Int): Any? {
        val item = items.get(index)
        return key.invoke(index, item)
    }
}
