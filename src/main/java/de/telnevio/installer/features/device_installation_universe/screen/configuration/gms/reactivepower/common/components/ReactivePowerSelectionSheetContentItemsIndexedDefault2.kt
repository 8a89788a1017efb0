package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.components

import kotlin.jvm.internal.Lambda

// Content type of the item at the given index; items have none.
class ReactivePowerSelectionSheetContentItemsIndexedDefault2(
    @JvmField val items: ArrayList<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reading the item still fails on an index past the end, even though the type returned is
     * always null.
     */
    override fun invoke(boxedIndex: Any?): Any? {
        val index = (boxedIndex as Number).toInt()
        items[index]
        return null
    }
}
