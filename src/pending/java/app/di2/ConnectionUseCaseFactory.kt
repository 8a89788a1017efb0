/*
 * Holds two Koin definition bodies for connection use cases. InterruptConnectionUseCaseFactory
 * resolves a ConnectionManager and a ConnectionMonitor and builds the interrupt-and-await use case
 * from them; ConnectionUseCaseFactory resolves six dependencies, among them the same domain
 * ConnectionInteractor type that ConnectionInteractorModule constructs for kind 0. Each invoke
 * constructs a new use case.
 */
package app.di2

import app.device.repository.ConnectionManager
import de.telnevio.domain.device_installation_universe.interactor.connection.InterruptDeviceConnectionAwaitCommissioningPossibleUseCase
import monitor.ConnectionMonitor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import config.ConnectionProfileHolder
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.holder2.PairHolder
import app.device.repository.CoreRepository
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository

class InterruptConnectionUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionManager = scope.get<ConnectionManager>(ConnectionManager::class, null)
        val connectionMonitor = scope.get<ConnectionMonitor>(ConnectionMonitor::class, null)
        return InterruptDeviceConnectionAwaitCommissioningPossibleUseCase(connectionManager, connectionMonitor)
    }
}

/**
 * Declares ConnectionUseCase as its return type, unlike the other definitions here, which return
 * Any.
 */
class ConnectionUseCaseFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ConnectionUseCase> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ConnectionUseCase {
        // Arguments are evaluated left to right, so the ConnectionProfileHolder lookup, keyed by
        // the class that ClassReferenceHelper.classReference returns, runs first; each result is
        // cast to its parameter type, and a mismatch throws ClassCastException.
        return ConnectionUseCase(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ConnectionProfileHolder::class.java), null) as ConnectionProfileHolder, p1.get(ConnectionInteractor::class, null) as ConnectionInteractor, p1.get(PairHolder::class, null) as PairHolder, p1.get(CoreRepository::class, null) as CoreRepository, p1.get(DeviceNameRepository::class, null) as DeviceNameRepository, p1.get(DeviceImageRepository::class, null) as DeviceImageRepository)
    }
}
