/*
 * Per-user consumption inputs; a plain class, so equality is by identity; every field has a
 * default.
 */
package de.telnevio.domain.customer.entity

class ConsumptionDataEntity(
    val userId: String = "",
    val yearConsumptionPeopleItem: Int = 0,
    val yearConsumptionKWh: String = "",
    val dailyProfile: String = "",
    val additionalConsumer: List<String> = emptyList(),
)
