package de.telnevio.domain.device_installation_universe.interactor.gms.evretro

import externalapi.EvreTroInteractors as SetIsSmaCloudEnabledUseCase
import kotlinx.coroutines.flow.FlowCollector as d_2
import kotlinx.coroutines.flow.Flow as u_2
import app.apierror.Resource

/**
 * Holds the requested cloud flag so it can be paired with the GMS value that arrives later.
 */
class SetIsSmaCloudEnabledUseCaseTransform(
    private val useCase: SetIsSmaCloudEnabledUseCase,
    private val isEnabled: Boolean
) {
    suspend operator fun invoke(flow: u_2<Resource<Boolean?>>, collector: d_2<Resource<Unit>>) {
        // Each upstream value is handed to the collector, which decides what to send downstream.
        return flow.collect(SetIsSmaCloudEnabledUseCaseTransformCollector(collector, useCase, isEnabled))
    }
}
