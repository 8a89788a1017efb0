/*
 * Builds the observable state for active power options from the data store's options flow and
 * options key, writing each value handed to onValue into the store as ActivePowerOptionsLoaded.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.v3

import de.telnevio.apps.android.universe.repository.DataState
import de.telnevio.apps.android.universe.repository.stateOf
import events.ActivePowerOptionsLoaded
import model.ActivePowerOptions
import state.StateConfig

internal class OptionsStateFactory(private val repository: GmsActivePowerRepositoryV3Impl) :
    () -> DataState<ActivePowerOptions> {
    /**
     * Each invocation calls stateOf again with the repository's flow and key.
     */
    override fun invoke(): DataState<ActivePowerOptions> = stateOf(
        flow = repository.dataStore.optionsFlow(),
        key = repository.optionsKey,
        config = StateConfig(true, true),
        onValue = { options: ActivePowerOptions -> repository.store.setOptions(ActivePowerOptionsLoaded(options)) },
    )
}
