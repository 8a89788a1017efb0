/*
 * Maps sdk planning settings into domain entities: PlanningSettings.map converts consumers,
 * profiles and tariffs through the smaller map extensions below, and each profile maps its
 * per-resident entries in turn. List mapping keeps order and size.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.PlanningAdditionalConsumer
import de.telnevio.sdk.entity.PlanningConsumptionByResident
import de.telnevio.sdk.entity.PlanningConsumptionProfile
import de.telnevio.sdk.entity.PlanningSettings
import de.telnevio.sdk.entity.PlanningTariffs

data class SettingsEntity(
    val additionalConsumers: List<AdditionalConsumerEntity>,
    val consumptionProfiles: List<ConsumptionProfileEntity>,
    val tariffs: TariffsEntity,
) {

    companion object {
        /**
         * Shared empty settings: no consumers, no profiles and the domain no-tariffs sentinel.
         */
        val NO_SETTINGS = SettingsEntity(
            additionalConsumers = listOf(),
            consumptionProfiles = listOf(),
            tariffs = TariffsEntity.NO_TARIFFS)
    }
}

fun PlanningSettings.map(): SettingsEntity = SettingsEntity(
    additionalConsumers = this.additionalConsumers.map { it.map() },
    consumptionProfiles = this.consumptionProfiles.map { it.map() },
    tariffs = this.tariffs.map()
)

fun PlanningAdditionalConsumer.map(): AdditionalConsumerEntity = AdditionalConsumerEntity(
    consumerId = this.consumerId,
    consumption = this.consumption,
    name = this.name,
    type = this.type
)

fun PlanningConsumptionByResident.map(): ConsumptionByResidentEntity = ConsumptionByResidentEntity(
    consumption = this.consumption,
    residentsCount = this.residentsCount
)

/**
 * Each nested resident entry goes through PlanningConsumptionByResident.map.
 */
fun PlanningConsumptionProfile.map(): ConsumptionProfileEntity = ConsumptionProfileEntity(
    consumptionByResidents = this.consumptionByResidents.map{ it.map() },
    consumptionProfileId = this.consumptionProfileId,
    name = this.name
)

/**
 * The sdk sentinel maps to the shared domain sentinel, not a new TariffsEntity, so checks against
 * TariffsEntity.NO_TARIFFS still match; == uses equals, so any tariffs equal to the sentinel take
 * this path too.
 */
fun PlanningTariffs.map(): TariffsEntity =
    if (this == PlanningTariffs.NO_TARIFFS) TariffsEntity.NO_TARIFFS else
        TariffsEntity(
            electricityTariff = this.electricityTariff,
            feedInTariff = this.feedInTariff,
            selfConsumptionTariff = this.selfConsumptionTariff
        )
