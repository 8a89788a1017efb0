/*
 * A single shared instance of a one-argument function that ignores its argument and always returns
 * null.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import kotlin.jvm.internal.Lambda

class AlriDorDataContentItems1 : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = AlriDorDataContentItems1()
    }
}
