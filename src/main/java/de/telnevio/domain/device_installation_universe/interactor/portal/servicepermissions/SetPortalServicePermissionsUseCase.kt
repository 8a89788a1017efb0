package de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.apierror.Resource
import app.portal2.PortalServicePermissionsConfiguration
import kotlinx.coroutines.flow.combine
import le.AccessSource
import app.systemupdate.ServicePermissionSource
import update.LocalUpdateConfiguration
import subdevice2.SetAccessRequest

/**
 * Combines the requests for the local update, device update and portal sync permissions.
 *
 * The results of the three flows are merged into a single [Resource] indicator.
 */
class SetPortalServicePermissionsUseCase(
    private val serviceGateway: ServicePermissionSource,
    private val accessGateway: AccessSource,
) {
    /**
     * Requests each supported permission and combines the results.
     *
     * A permission that is not supported counts as succeeded. The flows are combined using
     * Coroutines' [combine] operator, returning:
     * - [Resource.Loading] if any request is still loading.
     * - [Resource.Success] if all requests succeed.
     * - the first [Resource.Error] of the local, device and portal requests, in that order.
     * - a new [Resource.Error] in any other case.
     *
     * @param portalServicePermissionsConfiguration The permissions to set and whether each one is supported.
     */
    fun execute(portalServicePermissionsConfiguration: PortalServicePermissionsConfiguration): Flow<Resource<Unit>> {
        // An unsupported permission is replaced by a single success, so it never holds the
        // combined result in loading or error.
        val local = if (portalServicePermissionsConfiguration.automaticUpdateLocal.isSupported) {
            serviceGateway.observeLocalUpdate(LocalUpdateConfiguration(portalServicePermissionsConfiguration.automaticUpdateLocal.isEnabled))
        } else {
            flowOf(Resource.Success(Unit))
        }
        val devices = if (portalServicePermissionsConfiguration.automaticUpdateDevices.isSupported) {
            serviceGateway.observeDevicesUpdate(SetAccessRequest(portalServicePermissionsConfiguration.automaticUpdateDevices.isEnabled))
        } else {
            flowOf(Resource.Success(Unit))
        }
        val portal = if (portalServicePermissionsConfiguration.portalSync.isSupported) {
            accessGateway.observeAccess(portalServicePermissionsConfiguration.portalSync.isEnabled)
        } else {
            flowOf(Resource.Success(Unit))
        }

        // combine emits nothing until every one of the three flows has emitted at least once, then
        // re-evaluates on each new value from any of them.
        return combine(local, devices, portal) { localResp, deviceResp, portalResp ->
            when {
                // Loading is checked first, so an error from one request stays hidden while
                // another is still loading.
                localResp is Resource.Loading || deviceResp is Resource.Loading || portalResp is Resource.Loading -> Resource.Loading(null)
                localResp is Resource.Success && deviceResp is Resource.Success && portalResp is Resource.Success -> Resource.Success(Unit)
                // Errors are passed on in local, device, portal order; when several fail, only the
                // first of these is reported.
                localResp is Resource.Error -> localResp
                deviceResp is Resource.Error -> deviceResp
                portalResp is Resource.Error -> portalResp
                else -> Resource.Error() // Neither loading nor all succeeded, but no error to pass on.
            }
        }
    }
}
