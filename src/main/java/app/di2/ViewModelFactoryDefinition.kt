/*
 * Koin definition that resolves DeviceInfoApi, then PlantInfoApi, from the scope and puts them in
 * a new StatusPair in that positional order.
 */
package app.di2

import app.api4.DeviceInfoApi
import app.api4.PlantInfoApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pair.StatusPair

class ViewModelFactoryDefinition : Function2<Scope, ParametersHolder, StatusPair> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StatusPair {
        return StatusPair(scope.get<DeviceInfoApi>(), scope.get<PlantInfoApi>())
    }
}
