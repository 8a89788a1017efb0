package app.di2

import app.api4.ProductApi
import ui.state.holders.PlantHolder

/**
 * Factory for creating PlantHolder instances
 * Dependencies: ProductApi
 */
class PowerStatusFactory : Function2<xn.a_2, un.a_2, PlantHolder> {
    /**
     * The parameters are never read; the only input is the ProductApi that the scope resolves
     * without a qualifier.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): PlantHolder {
        val productApi = scope.b(ProductApi::class, null) as ProductApi
        return PlantHolder(productApi)
    }
}
