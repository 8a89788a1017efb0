/*
 * Holds a user's editable consumption inputs, with empty or zero defaults so an instance needs no
 * arguments.
 */
package de.telnevio.installer.features.customer.uimodel

data class ConsumptionUIEntity(
    var userId: String = "",
    var yearConsumptionPeopleItem: Int = 0,
    var yearConsumptionKWh: String = "",
    var dailyProfile: String = "",
    var additionalConsumer: MutableList<String> = mutableListOf()
)
