package app.installer.wiring

import app.universe.factory.ItemStore
import app.universe.factory.UniverseBaseUrlConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * The store of the device's base address (protocol, host, port), as the installation screens read it:
 * [value] itself, or [flow], the current address first, then each change.
 */
class ValueHolder(@JvmField val value: ItemStore) {
    val flow: Flow<UniverseBaseUrlConfiguration> get() = value.get()
}
