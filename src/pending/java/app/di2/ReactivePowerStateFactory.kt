/*
 * Koin definition body that resolves DeviceConnectionRepository from the scope and passes it to a
 * new InstallationInteractor, the third interactor type in this package built on that repository.
 */
package app.di2

import app.device.repository.DeviceConnectionRepository
import interactors.InstallationInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ReactivePowerStateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionRepository = scope.get<DeviceConnectionRepository>(DeviceConnectionRepository::class, null)
        return InstallationInteractor(connectionRepository)
    }
}
