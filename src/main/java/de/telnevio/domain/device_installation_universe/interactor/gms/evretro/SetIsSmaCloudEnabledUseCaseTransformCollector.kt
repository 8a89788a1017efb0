/*
 * Handles each resource from the incoming flow: Empty is dropped, Loading is passed on as
 * Loading(null), and Error or Success start the cloud setting write, whose whole result flow is
 * forwarded downstream.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.evretro

import externalapi.EvreTroInteractors
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import kotlinx.coroutines.flow.emitAll

class SetIsSmaCloudEnabledUseCaseTransformCollector(
    private val collector: FlowCollector<Resource<Unit>>,
    private val useCase: EvreTroInteractors,
    private val isEnabled: Boolean
) : FlowCollector<Resource<Boolean?>> {
    override suspend fun emit(value: Resource<Boolean?>) {
        when (value) {
            is Resource.Empty -> {
                // Do nothing
            }

            is Resource.Loading -> {
                return collector.emit(Resource.Loading(null))
            }

            is Resource.Error,
            is Resource.Success -> {
                // A missing value counts as disabled
                val isEnabledGms = value.value ?: false
                // The requested flag and the value read from the incoming resource are both
                // passed, so an Error still leads to a write, using its value or false.
                val mergedUpdateGmsApiChange = useCase.gmsCoreRepository.setGmsCoreIsSmaCloudEnabled(isEnabled, isEnabledGms)

                // emitAll suspends this emit until the write flow completes, so the next upstream
                // value is handled only after that.
                collector.emitAll(mergedUpdateGmsApiChange)
            }
        }
    }
}
