package app.di2

import devicelist.DeviceListStore
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single DeviceListStore instance held by Universe
 */
class UniverseSettingsProvider : Function2<xn.a_2, un.a_2, DeviceListStore> {
    /**
     * Each call returns the store held lazily by Universe, and the scope is ignored.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): DeviceListStore {
        return Universe.deviceListStore.value
    }
}
