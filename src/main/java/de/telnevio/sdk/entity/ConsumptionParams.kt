package de.telnevio.sdk.entity

/**
 * Cost and consumption inputs. Zero in any numeric field, and "0" for consumptionProfileId,
 * selects a default value, so zero never means a real amount. The ranges given in the comments are
 * not checked here.
 */
data class ConsumptionParams(
    /**
     * Unit: kWh, value range: 0 - 99.999. Set 0 to use default
     */
    val annualConsumption: Double,
    /**
     * Unit: Euro / kWh, value range: 0 - 9.99. Set 0 to use default
     */
    val feedInTariff: Float,
    /**
     * Unit: Euro / kWh, value range: 0 - 9.99. Set 0 to use default
     */
    val electricityTariff: Float,
    /**
     * Unit: Euro / kWh, value range: 0 - 9.99. Set 0 to use default
     */
    val selfConsumptionTariff: Float,
    /**
     * Unit: no, value range: 1 - 999999. Set 0 to use default
     */
    val consumptionProfileId: String,
    /**
     * Instances varify for values in the enum [AdditionalConsumers]
     */
    val additionalConsumers: List<String>
)
