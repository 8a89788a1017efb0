package app.installer.wiring

import app.connection.DeviceAddress
import app.universe.factory.UniverseBaseUrlConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The base address of the device being installed (protocol, host, port), as the screens that show
 * the device's own pages read it: [flow] gives the current address first, then each change ([set]).
 */
class ValueHolder(initial: UniverseBaseUrlConfiguration = DeviceAddress.current()) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<UniverseBaseUrlConfiguration> get() = state

    fun set(address: UniverseBaseUrlConfiguration) { state.value = address }
}
