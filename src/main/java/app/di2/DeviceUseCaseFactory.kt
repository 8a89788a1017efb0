/*
 * Creates a ScanDevicesUseCase for Koin from the same three collaborators (device list, image and
 * name repositories), looked up in the calling scope.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ScanDevicesUseCase
import devices.DeviceListRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository

class DeviceUseCaseFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ScanDevicesUseCase> {
    /**
     * Only DeviceListRepository goes through ClassReferenceHelper with the parameters. The image
     * and name repositories are fetched by class with no qualifier.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ScanDevicesUseCase {
        // Arguments are positional, so their order must follow the ScanDevicesUseCase constructor.
        return ScanDevicesUseCase(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", DeviceListRepository::class.java), null) as DeviceListRepository, scope.get(DeviceImageRepository::class, null) as DeviceImageRepository, scope.get(DeviceNameRepository::class, null) as DeviceNameRepository)
    }
}
