/*
 * Converts consumption details between the domain ConsumptionDetails and the database
 * ConsumptionDetailsDBEntity. Each direction copies the same seven fields by name, and the
 * receiver type picks which map() overload runs.
 */
@file:JvmName("ConsumptionDetailsMapperKt")

package de.telnevio.data.customer.source.local.mapper

import de.telnevio.data.customer.source.local.entities.ConsumptionDetailsDBEntity
import de.telnevio.domain.customer.entity.ConsumptionDetails

/**
 * Domain to database direction; nothing is defaulted or validated, so null or empty values reach
 * the stored entity as they are.
 */
internal fun ConsumptionDetails.map() = ConsumptionDetailsDBEntity(
    userId = userId,
    additionalConsumers = additionalConsumers,
    annualConsumption = annualConsumption,
    consumptionProfileId = consumptionProfileId,
    electricityTariff = electricityTariff,
    feedInTariff = feedInTariff,
    selfConsumptionTariff = selfConsumptionTariff
)

/**
 * Database to domain direction, field for field the mirror of the function above, so a new field
 * needs a line in both.
 */
internal fun ConsumptionDetailsDBEntity.map() = ConsumptionDetails(
    userId = userId,
    additionalConsumers = additionalConsumers,
    annualConsumption = annualConsumption,
    consumptionProfileId = consumptionProfileId,
    electricityTariff = electricityTariff,
    feedInTariff = feedInTariff,
    selfConsumptionTariff = selfConsumptionTariff
)
