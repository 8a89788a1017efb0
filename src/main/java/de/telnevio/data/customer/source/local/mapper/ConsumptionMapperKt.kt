/*
 * Converts consumption data between ConsumptionData and ConsumptionDataEntity in both directions.
 * Apart from the consumer list, each field is copied by name.
 */
@file:JvmName("ConsumptionMapperKt")

package de.telnevio.data.customer.source.local.mapper

import de.telnevio.data.customer.source.local.entities.ConsumptionData
import de.telnevio.domain.customer.entity.ConsumptionDataEntity

/**
 * additionalConsumer is copied into a new mutable list, so adding or removing items on the entity
 * does not change the source list.
 */
fun ConsumptionData.map() = ConsumptionDataEntity(
    userId = userId,
    yearConsumptionPeopleItem = this.yearConsumptionPeopleItem,
    yearConsumptionKWh = this.yearConsumptionKWh,
    dailyProfile = this.dailyProfile,
    additionalConsumer = this.additionalConsumer.toMutableList()
)


fun ConsumptionDataEntity.map() = ConsumptionData(
    userId = this.userId,
    yearConsumptionPeopleItem = this.yearConsumptionPeopleItem,
    yearConsumptionKWh = this.yearConsumptionKWh,
    dailyProfile = this.dailyProfile,
    additionalConsumer = this.additionalConsumer
)
