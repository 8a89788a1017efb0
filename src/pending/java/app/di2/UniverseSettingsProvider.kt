/*
 * Koin definition function that hands Koin the DeviceListStore held by Universe rather than
 * constructing one.
 */
package app.di2

import devicelist.DeviceListStore
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single DeviceListStore instance held by Universe
 */
class UniverseSettingsProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceListStore> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): DeviceListStore {
        // Reads Universe.deviceListStore.value on each call; scope and params go unused.
        return Universe.deviceListStore.value
    }
}
