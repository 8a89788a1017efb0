/*
 * Koin definition function that builds an ErrorDetailsRepository on top of the ProductApi resolved
 * from the calling scope; parameters are not read.
 */
package app.di2

import app.api4.ProductApi
import ui.state.holders.ErrorDetailsRepository

/**
 * Factory for creating ErrorDetailsRepository instances
 * Dependencies: ProductApi
 */
class FirmwareRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ErrorDetailsRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ErrorDetailsRepository {
        // PowerStatusFactory resolves the same unqualified ProductApi binding for PlantHolder.
        val productApi = scope.get(ProductApi::class, null) as ProductApi
        return ErrorDetailsRepository(productApi)
    }
}
