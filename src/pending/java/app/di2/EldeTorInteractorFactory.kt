/*
 * Builds a PlantRegistrationUseCase from nine scope lookups: the EldeTorGateway, the connected
 * devices repository, the magic code gateway, the local registration service, the name status
 * presenter, the monitoring modal tracker, the device list status use case, the SSID service and a
 * once-per-history tracking use case. All are unqualified, and the parameters go unused.
 */
package app.di2

import connection.ConnectedDevicesRepository
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.PlantRegistrationUseCase
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import repository.DeviceListStatusUseCase
import repository.DeviceNameStatusPresenter
import repository.LocalRegistrationService
import repository.MagicCodeGateway
import repository.MonitoringModalDisplayStateTracker
import repository.EldeTorGateway
import repository.SSIDService
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class EldeTorInteractorFactory() : Function2<KoinScope, ParametersHolder, Any> {
    /**
     * Arguments resolve left to right, so a missing definition for a later dependency is only
     * reached after the earlier ones have been created.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = PlantRegistrationUseCase(scope.get(EldeTorGateway::class, null), scope.get(ConnectedDevicesRepository::class, null), scope.get(MagicCodeGateway::class, null), scope.get(LocalRegistrationService::class, null), scope.get(DeviceNameStatusPresenter::class, null), scope.get(MonitoringModalDisplayStateTracker::class, null), scope.get(DeviceListStatusUseCase::class, null), scope.get(SSIDService::class, null), scope.get(TrackEventOncePerHistoryUseCase::class, null))
}
