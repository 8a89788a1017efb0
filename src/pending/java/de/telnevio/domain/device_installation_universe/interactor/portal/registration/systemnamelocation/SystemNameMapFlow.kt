package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

import app.apierror.Resource
import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration
import de.telnevio.apps.android.core.extensions.mapSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class implements the [Flow] interface and maps an upstream flow of [Resource] instances that wrap a
 * [PelriDorPreRegistration] instance to a flow of [Resource] instances that wrap a
 * [CheckPortalPreRegistrationResult] instance for the given [systemName].
 * The mapping is done by calling [mapSuspend] on each upstream instance. The result is determined by the plant setup:
 * 1. If the plant status is [PlantStatus.NEW], it checks whether the plant setup has any devices with the identification
 * code matching the provided [systemName].
 *  If a matching device is found, it returns [CheckPortalPreRegistrationResult.Success], otherwise it returns
 *  [CheckPortalPreRegistrationResult.DeviceNotFoundInPreregisteredDevices].
 * 2. If the plant status is [PlantStatus.AWAITING_PLANT_PASSWORD_ENTRY], it returns
 * [CheckPortalPreRegistrationResult.PlantPasswordNeeded].
 * 3. For all other cases, it returns [CheckPortalPreRegistrationResult.UnknownError].
 */
internal class SystemNameMapFlow(
    private val upstream: Flow<Resource<out PelriDorPreRegistration>>,
    private val systemName: String
) : Flow<Resource<CheckPortalPreRegistrationResult>> {
    /**
     * The flow is cold: each call to collect starts a fresh collection of the upstream, so every
     * collector triggers its own upstream work.
     */
    override suspend fun collect(collector: FlowCollector<Resource<CheckPortalPreRegistrationResult>>) {
        upstream.collect { resource ->
            mapSuspend(resource) { success ->
                val preRegistration = success.value
                // Any status other than NEW or AWAITING_PLANT_PASSWORD_ENTRY falls to
                // UnknownError, so new statuses are reported as errors until handled here.
                val checkPortalPreRegistrationResult = when (preRegistration.status) {
                    // Matching is an exact, case-sensitive comparison against the product
                    // identification code. An empty device list always yields DeviceNotFoundInPreregisteredDevices.
                    PlantStatus.NEW -> if (preRegistration.devices.any { it.productIdentificationCode == systemName }) {
                        CheckPortalPreRegistrationResult.Success(preRegistration)
                    } else {
                        CheckPortalPreRegistrationResult.DeviceNotFoundInPreregisteredDevices
                    }

                    PlantStatus.AWAITING_PLANT_PASSWORD_ENTRY -> CheckPortalPreRegistrationResult.PlantPasswordNeeded
                    else -> CheckPortalPreRegistrationResult.UnknownError
                }
                // Only a Success upstream reaches this block. Loading, Empty and Error states pass
                // through mapSuspend and are emitted as they arrive.
                Resource.Success(checkPortalPreRegistrationResult)
            }.also { collector.emit(it) }
        }
    }
}
