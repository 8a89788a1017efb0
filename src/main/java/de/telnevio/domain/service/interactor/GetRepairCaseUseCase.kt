/*
 * Fetches one repair case, identified by product id and numeric case id, in a language from
 * ProductsRepository.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.repository.ProductsRepository
import de.telnevio.sdk.entity.RepairCase
import io.reactivex.Single

class GetRepairCaseUseCase(private val repo: ProductsRepository) {

    fun build(productId: String, caseId: Int, lang: String): Single<RepairCase> {
        return repo.getRepairCase(productId, caseId, lang)
    }
}
