/*
 * Gives the key for a position by unboxing the index and passing it, with the item stored there,
 * to content.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.components

import app.di2.ConnectionInteractorModule
import kotlin.jvm.internal.Lambda

// Builds the key of the item at the given index.
class ReactivePowerSelectionSheetContentItemsIndexedDefault1(
    @JvmField val content: ConnectionInteractorModule,
    @JvmField val items: ArrayList<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // An index outside items throws.
        val index = (p1 as Number).toInt()
        return content.invoke(index, items[index])
    }
}
