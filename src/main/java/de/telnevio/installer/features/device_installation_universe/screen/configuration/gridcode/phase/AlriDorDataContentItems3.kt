/*
 * A one-argument function that reads items at the given index and always returns null, whatever
 * the element is.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import kotlin.jvm.internal.Lambda

class AlriDorDataContentItems3(
    @JvmField val mapper: AlriDorDataContentItems1,
    @JvmField val items: List<*>
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        // A non-Number argument fails this cast, and a fractional value such as 2.7 truncates to
        // index 2.
        val intValue = (index as Number).toInt()
        items[intValue]
        return null
    }
}
