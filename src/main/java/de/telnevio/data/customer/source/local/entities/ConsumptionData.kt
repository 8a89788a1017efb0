/*
 * Room row of one user's consumption inputs, keyed by userId.
 */
package de.telnevio.data.customer.source.local.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults on every parameter give a no-argument constructor; the string list needs a type
 * converter to be stored.
 */
@Entity(tableName = "ConsumptionDataTable")
@Keep
data class ConsumptionData(
    @PrimaryKey
    var userId: String = "",
    var yearConsumptionPeopleItem: Int = 0,
    var yearConsumptionKWh: String = "",
    var dailyProfile: String = "",
    var additionalConsumer: List<String> = emptyList()
)
