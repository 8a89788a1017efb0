/*
 * Contract for fetching profitability results for given calculation data; how isRefresh changes
 * the fetch is left to implementations.
 */
package de.telnevio.domain.customer.repository

import de.telnevio.domain.customer.entity.ProfitabilityCalculationData
import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults

import io.reactivex.Single

interface ProfitabilityRepository {
    fun getCalculation(body: ProfitabilityCalculationData, isRefresh: Boolean): Single<ProfitabilityCalculationResults>
}
