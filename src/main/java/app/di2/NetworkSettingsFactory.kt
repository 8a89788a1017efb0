/*
 * Koin definition body that takes the ProductApi registered in the scope and returns a new
 * PlantSourceHolder built on it, once per invoke call.
 */
package app.di2

import app.api4.ProductApi
import ui.state.holders.PlantSourceHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class NetworkSettingsFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val api = scope.get<ProductApi>(ProductApi::class, null)
        return PlantSourceHolder(api)
    }
}
