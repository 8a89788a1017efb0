package de.telnevio.domain.service.repository

import de.telnevio.sdk.entity.DetailedError
import de.telnevio.sdk.entity.Documentation
import de.telnevio.sdk.entity.Guidelines
import de.telnevio.sdk.entity.Product
import de.telnevio.data.service.source.entities.ProductError
import de.telnevio.sdk.entity.RepairCase
import io.reactivex.Single

/**
 * Every call returns a Single, so each result arrives once or fails with an error.
 */
interface ProductsRepository {
    /**
     * Retrieves list of Products depends on given filter
     * @param region         filter for retrieving products in given region
     * @param with           filter for retrieving products on given value
     */
    fun getProductsWithValue(region: String, with: String, lang: String): Single<List<Product>>

    /**
     * Retrieves detailed information about given Product
     * @param productId       product id
     */
    fun getGuidelines(productId: String, refresh: Boolean, lang: String): Single<Guidelines>

    /**
     * Retrieves repair case information
     * @param productId       product id
     * @param caseId          unique id of the repair case
     */
    fun getRepairCase(productId: String, caseId: Int, lang: String): Single<RepairCase>

    /**
     * Gets list of all errors, related to current product
     * @param productId       product id
     * */
    fun getProductErrors(productId: String, lang: String): Single<List<ProductError>>

    /**
     * Gets detailed error
     * @param productId       product id
     * */
    fun getDetailedError(productId: String, errorId: String, lang: String): Single<DetailedError>


    /**
     * Gets all documentations for current product
     * @param productId       product id
     * @param productName     product name
     * */
    fun getDocumentation(productId: Int, productName: String, lang: String): Single<Documentation>
}
