/*
 * Keeps the latest profitability results in memory: storing converts the cache and replaces any
 * earlier value, and reading returns null until something is stored.
 */
package de.telnevio.data.customer.source.local

import de.telnevio.data.customer.source.local.entities.ProfitabilityCalculationCache
import de.telnevio.data.customer.source.local.entities.map
import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults

class ProfitabilityCalculationLocalDataSource() {

    private var calculationResults: ProfitabilityCalculationResults? = null

    @Suppress("EmptyFunctionBlock")
    fun storeCalculations(data: ProfitabilityCalculationCache) {
        calculationResults = data.map()
    }

    fun getCalculations() = calculationResults

}
