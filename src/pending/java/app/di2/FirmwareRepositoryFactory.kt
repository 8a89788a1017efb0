package app.di2

import app.api4.ProductApi
import ui.state.holders.ErrorDetailsRepository

/**
 * Factory for creating ErrorDetailsRepository instances
 * Dependencies: ProductApi
 */
class FirmwareRepositoryFactory : Function2<xn.a_2, un.a_2, ErrorDetailsRepository> {
    /**
     * The parameters are ignored, and the ProductApi comes from an unqualified scope lookup, like
     * PowerStatusFactory.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): ErrorDetailsRepository {
        val productApi = scope.b(ProductApi::class, null) as ProductApi
        return ErrorDetailsRepository(productApi)
    }
}
