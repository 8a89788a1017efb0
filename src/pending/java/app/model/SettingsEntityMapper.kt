/*
 * Converts planning settings into a SettingsEntity. Each additional consumer and each consumption
 * profile is copied field by field, including the profile's per-resident entries, and list order
 * is kept. The tariffs are mapped as well.
 */
package app.model

import de.telnevio.apps.android.core.entity.PlanningSettings
import de.telnevio.apps.android.core.entity.PlanningTariffs

/**
 * Maps a [PlanningSettings] to a [SettingsEntity].
 */
fun PlanningSettings.toSettingsEntity() = SettingsEntity(
    additionalConsumers = additionalConsumers.map { additionalConsumer ->
        AdditionalConsumerEntity(
            consumerId = additionalConsumer.consumerId,
            consumption = additionalConsumer.consumption,
            name = additionalConsumer.name,
            type = additionalConsumer.type
        )
    },
    consumptionProfiles = consumptionProfiles.map { consumptionProfile ->
        ConsumptionProfileEntity(
            consumptionByResidents = consumptionProfile.consumptionByResidents.map { residentConsumption -> ConsumptionByResidentEntity(
                consumption = residentConsumption.consumption,
                residentsCount = residentConsumption.residentsCount
            ) },
            consumptionProfileId = consumptionProfile.consumptionProfileId,
            name = consumptionProfile.name
        )
    },
    tariffs = if (tariffs == PlanningTariffs.NO_TARIFFS) {
        // The NO_TARIFFS value maps to the shared ZERO entity instead of having its fields copied.
        TariffsEntity.ZERO
    } else {
        // Any other tariffs object is copied as its electricity, feed-in and self-consumption
        // values.
        TariffsEntity(
            electricityTariff = tariffs.electricityTariff,
            feedInTariff = tariffs.feedInTariff,
            selfConsumptionTariff = tariffs.selfConsumptionTariff
        )
    }
)
