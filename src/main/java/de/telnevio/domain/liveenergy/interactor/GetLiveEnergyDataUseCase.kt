/*
 * Builds a LiveEnergyEntity for a plant inside an RxJava Single, reading either the live balance
 * or the recent balance depending on goLive. Both branches copy the same fields and format the
 * time with toSmaString, so the entity has the same shape whichever repository answered. A Success
 * result is emitted through onSuccess, and an Error result is converted with toIAE and emitted
 * through onError.
 */
package de.telnevio.domain.liveenergy.interactor

import de.telnevio.domain.toSmaString
import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.liveenergy.entity.LiveEnergyEntity
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.EnergyBalanceRepository
import de.telnevio.sdk.repository.LiveEnergyBalanceRepository

import io.reactivex.Single

/**
 * The two repositories are the only state; each call reads them afresh and nothing is cached
 * between calls.
 */
class GetLiveEnergyDataUseCase(
        private val liveEnergyBalanceRepository: LiveEnergyBalanceRepository,
        private val energyBalanceRepository: EnergyBalanceRepository
) {
    /**
     * Single.create defers the lambda, so the blocking repository call runs on the subscribing
     * thread and repeats for every new subscription. RxJava routes an exception thrown inside the
     * lambda to onError. Callers that omit goLive get the recent balance.
     */
    fun getLiveEnergy(plantId: String, goLive: Boolean = false): Single<LiveEnergyEntity> =
            Single.create { emitter ->
                when {
                    goLive -> {
                        // Both repository calls pass true as the second argument, so the two
                        // branches differ only in which repository supplies the data.
                        val currentBalanceResult = liveEnergyBalanceRepository.getLiveEnergyBalance(plantId, true)
                        when (currentBalanceResult) {
                            is Success -> {
                                val value = currentBalanceResult.value
                                // plantId and plantName are passed by position, so they must
                                // remain the first two constructor parameters of LiveEnergyEntity.
                                // The other fields are passed by name and survive reordering.
                                emitter.onSuccess(LiveEnergyEntity(
                                        value.plantId,
                                        value.plantName,
                                        time = value.time.toSmaString(),
                                        pvGeneration = value.pvGeneration,
                                        directConsumption = value.directConsumption,
                                        totalConsumption = value.totalConsumption,
                                        batteryCharging = value.batteryCharging,
                                        batteryDischarging = value.batteryDischarging,
                                        batteryStateOfCharge = value.batteryStateOfCharge,
                                        gridFeedIn = value.gridFeedIn,
                                        gridConsumption = value.gridConsumption,
                                        totalGeneration = value.totalGeneration,
                                        autarkyRate = value.autarkyRate,
                                        selfConsumption = value.selfConsumption,
                                        selfConsumptionRate = value.selfConsumptionRate
                                ))
                            }
                            is Error -> emitter.onError(currentBalanceResult.toIAE())
                        }
                    }
                    else -> {
                        // This branch runs whenever goLive is false, including the default.
                        val currentBalanceResult = energyBalanceRepository.getRecentEnergyBalance(plantId, true)
                        when (currentBalanceResult) {
                            is Success -> {
                                val value = currentBalanceResult.value
                                // This copies the same fields as the live branch, so a change to
                                // the entity's fields has to be made in both places.
                                emitter.onSuccess(LiveEnergyEntity(
                                        value.plantId,
                                        value.plantName,
                                        time = value.time.toSmaString(),
                                        pvGeneration = value.pvGeneration,
                                        directConsumption = value.directConsumption,
                                        totalConsumption = value.totalConsumption,
                                        batteryCharging = value.batteryCharging,
                                        batteryDischarging = value.batteryDischarging,
                                        batteryStateOfCharge = value.batteryStateOfCharge,
                                        gridFeedIn = value.gridFeedIn,
                                        gridConsumption = value.gridConsumption,
                                        totalGeneration = value.totalGeneration,
                                        autarkyRate = value.autarkyRate,
                                        selfConsumption = value.selfConsumption,
                                        selfConsumptionRate = value.selfConsumptionRate
                                ))
                            }
                            is Error -> emitter.onError(currentBalanceResult.toIAE())
                        }
                    }
                }
            }
}
