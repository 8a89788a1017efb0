/*
 * Wraps ActivePowerData in a DataRequest for the store's process and returns that call's result.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.v2

import activepower.ActivePowerData
import datarequest.DataRequest

internal suspend inline fun GmsActivePowerRepositoryV2Impl.setGmsActivePowerData(data: ActivePowerData) = store.process(DataRequest(data, 4))
