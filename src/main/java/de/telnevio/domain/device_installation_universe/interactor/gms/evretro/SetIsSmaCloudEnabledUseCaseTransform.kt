/*
 * Turns a flow of nullable Boolean resources into Unit resources by collecting it with a collector
 * that writes the SMA cloud setting, passing along the target collector, the interactor and the
 * fixed isEnabled flag.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.evretro

import externalapi.EvreTroInteractors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.apierror.Resource

class SetIsSmaCloudEnabledUseCaseTransform(
    private val useCase: EvreTroInteractors,
    private val isEnabled: Boolean
) {
    suspend operator fun invoke(flow: Flow<Resource<Boolean?>>, collector: FlowCollector<Resource<Unit>>) {
        return flow.collect(SetIsSmaCloudEnabledUseCaseTransformCollector(collector, useCase, isEnabled))
    }
}
