package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ScanDevicesUseCase
import devices.DeviceListRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository

class DeviceUseCaseFactory() : Function2<xn.a_2, un.a_2, ScanDevicesUseCase> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ScanDevicesUseCase {
        // Same dependencies in the same order as ObserveEnrichedDevicesUseCase: device list first,
        // then image and name repositories.
        return ScanDevicesUseCase(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", DeviceListRepository::class.java), null) as DeviceListRepository, p1.b(DeviceImageRepository::class, null) as DeviceImageRepository, p1.b(DeviceNameRepository::class, null) as DeviceNameRepository)
    }
}
