/*
 * Builds the observable state for active power data from the data store's data flow and data key,
 * writing each value handed to onValue into the repository's store as ActivePowerDataLoaded.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.v3

import de.telnevio.apps.android.universe.repository.DataState
import de.telnevio.apps.android.universe.repository.stateOf
import events.ActivePowerDataLoaded
import model.ActivePowerData
import state.StateConfig

internal class DataStateFactory(private val repository: GmsActivePowerRepositoryV3Impl) : () -> DataState<ActivePowerData> {
    override fun invoke(): DataState<ActivePowerData> = stateOf(
        flow = repository.dataStore.dataFlow(),
        key = repository.dataKey,
        config = StateConfig(true, true),
        onValue = { data: ActivePowerData -> repository.store.setData(ActivePowerDataLoaded(data)) },
    )
}
