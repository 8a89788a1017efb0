@file:JvmName("ConsumptionRequestMapperKt")

package de.telnevio.data.customer.source.local.mapper

import customer.data.ConsumptionRequest
import de.telnevio.data.customer.source.local.entities.ConsumptionDetailsDBEntity
import de.telnevio.domain.customer.entity.PlanningProjectConsumer

/**
 * The consumption details row as the database's ConsumptionDao writes and reads it
 * (ConsumptionDetailsTable): ConsumptionRequest keeps annual consumption and the three tariffs in
 * the columns' order (annualConsumption, electricityTariff, feedInTariff, selfConsumptionTariff).
 */
internal fun ConsumptionDetailsDBEntity.request() = ConsumptionRequest(
    yearConsumptionPeopleItem = annualConsumption,
    yearConsumptionKWh = electricityTariff,
    dailyProfileLow = feedInTariff,
    dailyProfileHigh = selfConsumptionTariff,
    userId = userId,
    consumptionProfileId = consumptionProfileId,
    additionalConsumers = additionalConsumers.map { app.model.PlanningProjectConsumer(it.consumerId, it.consumerType) }
)

internal fun ConsumptionRequest.details() = ConsumptionDetailsDBEntity(
    userId = userId,
    consumptionProfileId = consumptionProfileId,
    additionalConsumers = additionalConsumers.map { PlanningProjectConsumer(it.consumerId, it.consumerType) },
    annualConsumption = yearConsumptionPeopleItem,
    electricityTariff = yearConsumptionKWh,
    feedInTariff = dailyProfileLow,
    selfConsumptionTariff = dailyProfileHigh
)
