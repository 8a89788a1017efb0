/*
 * Converts consumption data between the UI model and the domain entity, copying each field by name
 * in both directions.
 */
@file:JvmName("ConsumptionUIEntityKt")

package de.telnevio.installer.features.customer.uimodel

import de.telnevio.domain.customer.entity.ConsumptionDataEntity

fun ConsumptionUIEntity.map() = ConsumptionDataEntity(
    userId = userId,
    yearConsumptionPeopleItem = yearConsumptionPeopleItem,
    yearConsumptionKWh = yearConsumptionKWh,
    dailyProfile = dailyProfile,
    additionalConsumer = additionalConsumer
)

/**
 * toMutableList builds a new list, so edits to the UI model's list leave the domain entity's list
 * unchanged.
 */
fun ConsumptionDataEntity.map() = ConsumptionUIEntity(
    userId = userId,
    yearConsumptionPeopleItem = yearConsumptionPeopleItem,
    yearConsumptionKWh = yearConsumptionKWh,
    dailyProfile = dailyProfile,
    additionalConsumer = additionalConsumer.toMutableList()
)
