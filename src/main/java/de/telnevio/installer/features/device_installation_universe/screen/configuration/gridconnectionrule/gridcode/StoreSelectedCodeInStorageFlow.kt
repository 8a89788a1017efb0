/*
 * Emits a single Resource.Success carrying Unit into the receiving collector and emits nothing
 * else.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

internal suspend fun FlowCollector<Resource<Unit>>.emitStoredSelectedCode() {
    emit(Resource.Success(Unit))
}
