/*
 * Exposes the repository's active power data as a state flow under its data tag, with both fetch
 * flags set.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.v2

import datatransform.DataTransform
import de.telnevio.apps.android.universe.repository.stateFlowOf
import statefactory.FetchOptions

internal inline fun GmsActivePowerRepositoryV2Impl.getGmsActivePowerData() = stateFlowOf(
    dataSource = dataSource.activePowerDataFlow(),
    tag = this.dataStateTag,
    factoryOptions = FetchOptions(true, true)
) {
    // The block's argument is wrapped in a DataTransform and handed to the store's process.
    store.process(DataTransform(it, 2))
}
