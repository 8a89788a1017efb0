package app.di2

import config.ConnectionProfileHolder
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.holder2.PairHolder
import app.device.repository.CoreRepository
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository

class ConnectionUseCaseFactory() : Function2<xn.a_2, un.a_2, ConnectionUseCase> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ConnectionUseCase {
        // ConnectionProfileHolder is resolved with p2 and the other five by class. The name and
        // image repositories come in the opposite order from the device use cases.
        return ConnectionUseCase(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ConnectionProfileHolder::class.java), null) as ConnectionProfileHolder, p1.b(ConnectionInteractor::class, null) as ConnectionInteractor, p1.b(PairHolder::class, null) as PairHolder, p1.b(CoreRepository::class, null) as CoreRepository, p1.b(DeviceNameRepository::class, null) as DeviceNameRepository, p1.b(DeviceImageRepository::class, null) as DeviceImageRepository)
    }
}
