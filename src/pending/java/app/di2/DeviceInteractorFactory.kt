/*
 * Creates a SetDevicesUseCase from the scope's DeviceListRepository and SecondDataHolder,
 * returning a new use case per call.
 */
package app.di2

import holders3.SecondDataHolder
import devices.DeviceListRepository
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import kotlin.jvm.functions.Function2

class DeviceInteractorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * Both lookups pass a null qualifier, so the default definition of each type is used.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = SetDevicesUseCase(
        deviceListRepository = koinScope.get(DeviceListRepository::class, null) as DeviceListRepository,
        secondDataHolder = koinScope.get(SecondDataHolder::class, null) as SecondDataHolder,
    )
}
