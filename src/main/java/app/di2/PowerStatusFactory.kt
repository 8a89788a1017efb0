/*
 * Koin definition function that builds a PlantHolder from the scope's ProductApi; parameters are
 * ignored.
 */
package app.di2

import app.api4.ProductApi
import ui.state.holders.PlantHolder

/**
 * Factory for creating PlantHolder instances
 * Dependencies: ProductApi
 */
class PowerStatusFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PlantHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PlantHolder {
        // Creation fails inside Koin if no unqualified ProductApi is defined.
        val productApi = scope.get(ProductApi::class, null) as ProductApi
        return PlantHolder(productApi)
    }
}
