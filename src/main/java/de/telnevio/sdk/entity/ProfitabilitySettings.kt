package de.telnevio.sdk.entity

/**
 * Profitability settings.
 * @param employedProfileId the ID of an employed profile.
 * @param selfConsumptionTariff self consumption tariff.
 * */
class ProfitabilitySettings(
    val employedProfileId: String,
    val selfConsumptionTariff: Double
)
