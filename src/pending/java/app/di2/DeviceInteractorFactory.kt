package app.di2

import holders3.SecondDataHolder
import devices.DeviceListRepository
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import kotlin.jvm.functions.Function2

/**
 * Builds a new SetDevicesUseCase per call, with its device list repository and second data holder
 * resolved from the given scope, without a qualifier.
 */
class DeviceInteractorFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = SetDevicesUseCase(
        deviceListRepository = koinScope.b(DeviceListRepository::class, null) as DeviceListRepository,
        secondDataHolder = koinScope.b(SecondDataHolder::class, null) as SecondDataHolder,
    )
}
