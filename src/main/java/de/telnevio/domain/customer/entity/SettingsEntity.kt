package de.telnevio.domain.customer.entity

data class SettingsEntity(
    val additionalConsumers: List<AdditionalConsumerEntity>,
    val consumptionProfiles: List<ConsumptionProfileEntity>,
    val tariffs: TariffsEntity,
) {

    companion object {
        /**
         * Shared empty value with no consumers, no profiles and no tariffs, for use when no
         * settings exist.
         */
        val NO_SETTINGS = SettingsEntity(
            additionalConsumers = listOf(),
            consumptionProfiles = listOf(),
            tariffs = TariffsEntity.NO_TARIFFS)
    }
}
