/*
 * Exposes the repository's active power options as a state flow under its options tag, with both
 * fetch flags set.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.v2

import de.telnevio.apps.android.universe.repository.stateFlowOf
import optionsrequest.OptionsRequest
import statefactory.FetchOptions

internal inline fun GmsActivePowerRepositoryV2Impl.getGmsActivePowerOptions() = stateFlowOf(
    dataSource = dataSource.activePowerOptionsFlow(),
    tag = this.optionsStateTag,
    factoryOptions = FetchOptions(true, true)
) {
    // The block's argument is wrapped in an OptionsRequest and handed to the store's
    // processOptions.
    store.processOptions(OptionsRequest(it, 2))
}
