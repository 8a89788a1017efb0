/*
 * Resolves DeviceConnectionRepository from the scope and builds an interactors.NetworkInteractor
 * on it; ReactivePowerLimitFactory and ReactivePowerStateFactory build other interactors on the
 * same dependency type.
 */
package app.di2

import app.device.repository.DeviceConnectionRepository
import interactors.NetworkInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PowerLimitInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionRepository = scope.get<DeviceConnectionRepository>(DeviceConnectionRepository::class, null)
        return NetworkInteractor(connectionRepository)
    }
}
