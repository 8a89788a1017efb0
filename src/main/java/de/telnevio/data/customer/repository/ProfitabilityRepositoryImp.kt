/*
 * Produces profitability results by running two SDK calculations from the same input and merging
 * them. One request is built with body.map(true) and the other with body.map(false), and the two
 * are combined with zip. The combined result is stored in the local data source. Later calls
 * without isRefresh return the stored results without contacting the SDK.
 */
package de.telnevio.data.customer.repository

import de.telnevio.data.customer.source.local.ProfitabilityCalculationLocalDataSource
import de.telnevio.data.customer.source.local.entities.ProfitabilityCalculationCache
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.customer.entity.ProfitabilityCalculationData
import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults
import de.telnevio.domain.customer.entity.map
import de.telnevio.domain.customer.repository.ProfitabilityRepository
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.entity.ProfitabilityCalculation
import de.telnevio.sdk.repository.PlanningRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ProfitabilityRepositoryImp(
        private val planningRepository: PlanningRepository,
        private val localDataSource: ProfitabilityCalculationLocalDataSource)
    : ProfitabilityRepository {

    override fun getCalculation(body: ProfitabilityCalculationData, isRefresh: Boolean): Single<ProfitabilityCalculationResults> {
        // Cached results are served unless a refresh is requested
        return if (!isRefresh && localDataSource.getCalculations() != null) {
            // The cache is read a second time here, at call time rather than at subscription time.
            // The non-null check above matters because Single.just rejects null.
            Single.just(localDataSource.getCalculations())
        } else {
            // The request mapped with true feeds the pvPlantStorage field of the result. The
            // request mapped with false, below, feeds pvPlant.
            val pvStoragePlantCalculation = Single.create<ProfitabilityCalculation> { emitter ->
                when (val calculation =
                        planningRepository.getCalculation(body.map(true))) {
                    is Success -> emitter.onSuccess(calculation.value)
                    is Error -> emitter.onError(calculation.toIAE())
                }
            }

            val pvPlantCalculation = Single.create<ProfitabilityCalculation> { emitter ->
                when (val calculation =
                        planningRepository.getCalculation(body.map(false))) {
                    is Success -> emitter.onSuccess(calculation.value)
                    is Error -> emitter.onError(calculation.toIAE())
                }
            }

            // zip emits only when both calculations succeed. If either fails, the error is
            // propagated and nothing is written to the cache.
            Single.zip(pvStoragePlantCalculation, pvPlantCalculation,
                    BiFunction<ProfitabilityCalculation, ProfitabilityCalculation,
                            ProfitabilityCalculationResults> { pvStoragePlant, pvPlant ->
                        localDataSource.storeCalculations(
                                ProfitabilityCalculationCache(pvStoragePlant.map(), pvPlant.map()))
                        // Each SDK result is mapped again for the returned value, separately from
                        // the copy placed in the cache.
                        ProfitabilityCalculationResults(
                                pvPlantStorage = pvStoragePlant.map(),
                                pvPlant = pvPlant.map())
                    })
        }
    }

}
