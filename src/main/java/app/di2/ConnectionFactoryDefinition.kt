/*
 * Koin definition that resolves PlantStatusApi from the given scope and wraps it in a new
 * SingleHolder each time it is invoked.
 */
package app.di2

import app.api4.PlantStatusApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pair.SingleHolder

class ConnectionFactoryDefinition : Function2<Scope, ParametersHolder, SingleHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SingleHolder {
        return SingleHolder(scope.get<PlantStatusApi>())
    }
}
