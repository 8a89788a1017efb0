/*
 * Room row of a user's consumption details and tariffs, keyed by userId.
 */
package de.telnevio.data.customer.source.local.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.telnevio.domain.customer.entity.PlanningProjectConsumer

/**
 * The userId primary key allows one row per user; the consumer list needs a type converter to be
 * stored.
 */
@Entity(tableName = "ConsumptionDetailsTable")
@Keep
class ConsumptionDetailsDBEntity(
    @PrimaryKey
    var userId: String,
    var consumptionProfileId: String,
    var additionalConsumers: List<PlanningProjectConsumer>,
    var annualConsumption: Double,
    var electricityTariff: Double,
    var feedInTariff: Double,
    var selfConsumptionTariff: Double
)
