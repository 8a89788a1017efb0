package de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions

import app.apierror.Resource
import app.portal2.PortalServicePermissionsConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import portalconfig.PortalConfigRepository

/**
 * The device's service permissions as the screen shows them:
 * for each of the device's supported features, the permissions read from the device
 * ([GetPortalServicePermissionsUseCaseExecuteFlatMapLatest]); a change of the features reads them again.
 */
class GetPortalServicePermissionsUseCase(private val repository: PortalConfigRepository) {
    fun execute(): Flow<Resource<PortalServicePermissionsConfiguration>> =
        repository.featureRepository.supportedFeatures().flatMapLatest { features ->
            flow { GetPortalServicePermissionsUseCaseExecuteFlatMapLatest(repository)(this, features) }
        }
}
