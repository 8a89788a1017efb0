package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import kotlin.jvm.internal.Lambda
import model.ItemContentFactory

class AlriDorDataContentItems2(
    @JvmField val mapper: ItemContentFactory,
    @JvmField val items: List<*>
) : Lambda<Any?>(1), (Any?) -> Any? {

    // Looks up the element at the given index and hands it to the mapper.
    override fun invoke(num: Any?): Any? {
        // The index arrives boxed; a non-Number throws ClassCastException, an index outside items
        // throws IndexOutOfBoundsException.
        val intValue = (num as Number).toInt()
        val item = items[intValue]
        return mapper.invoke(item)
    }
}
