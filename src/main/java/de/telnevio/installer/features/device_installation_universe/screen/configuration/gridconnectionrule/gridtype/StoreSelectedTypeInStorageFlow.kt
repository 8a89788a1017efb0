/*
 * Emits a single successful Unit resource into a flow collector that carries store results.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

private suspend fun FlowCollector<Resource<Unit>>.emitStoredSuccess() {
    emit(Resource.Success(Unit))
}
