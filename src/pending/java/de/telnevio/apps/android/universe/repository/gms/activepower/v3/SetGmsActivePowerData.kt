/*
 * Requests a write of active power data by sending an ActivePowerDataRequest to the repository's
 * store.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.v3

import events.ActivePowerDataRequest
import model.ActivePowerData

internal suspend fun GmsActivePowerRepositoryV3Impl.setGmsActivePowerData(metaData: ActivePowerData) {
    store.setData(ActivePowerDataRequest(metaData))
}
