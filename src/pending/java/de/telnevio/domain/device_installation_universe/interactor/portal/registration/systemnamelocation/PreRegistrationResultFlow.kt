/*
 * Turns each upstream pre-registration check state into a Resource that carries the pre-registered
 * plant data, emitting one result per upstream item in the same order. A Success check result
 * becomes a success value, while the three failure variants become Resource.Error. Two of those
 * errors carry a dedicated exception type so callers can tell them apart; UnknownError carries
 * none.
 */
package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

import app.apierror.Resource
import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration
import de.telnevio.apps.android.core.extensions.mapSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom flow which maps the [Resource] flow of state [CheckPortalPreRegistrationResult] to a
 * flow of [PelriDorPreRegistration], turning the failure states into errors.
 */
internal class PreRegistrationResultFlow(
    private val upstream: Flow<Resource<CheckPortalPreRegistrationResult>>
) : Flow<Resource<PelriDorPreRegistration>> {
    /**
     * Collection is cold: every call to collect starts a new collection of the upstream, and
     * nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Resource<PelriDorPreRegistration>>) {
        // The collector's emit runs inside the upstream's collect block, so a slow downstream
        // suspends the upstream and no items are buffered.
        upstream.collect { state ->
            mapSuspend(state) {
                // This when is an expression with no else branch, so adding a new check result
                // variant stops compilation until it is mapped here.
                when (val deviceState = it.value) {
                    is CheckPortalPreRegistrationResult.DeviceNotFoundInPreregisteredDevices ->
                        Resource.Error(throwable = DeviceNotFoundInPreregisteredDevicesException())
                    is CheckPortalPreRegistrationResult.PlantPasswordNeeded ->
                        Resource.Error(throwable = PlantPasswordNeededException())
                    is CheckPortalPreRegistrationResult.UnknownError ->
                        Resource.Error()
                    is CheckPortalPreRegistrationResult.Success ->
                        Resource.Success(deviceState.pelriDorPreRegistration)
                }
            }.also { collector.emit(it) }
        }
    }
}
