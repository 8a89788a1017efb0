/*
 * Builds interactors.ConnectionInteractor over the DeviceConnectionRepository resolved from the
 * Koin scope; this is a different class from the domain ConnectionInteractor that
 * ConnectionInteractorModule constructs.
 */
package app.di2

import app.device.repository.DeviceConnectionRepository
import interactors.ConnectionInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ReactivePowerLimitFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionRepository = scope.get<DeviceConnectionRepository>(DeviceConnectionRepository::class, null)
        return ConnectionInteractor(connectionRepository)
    }
}
