/*
 * Mutable state pairing an electricity hint text with a tariff that starts at 0.0.
 */
package app.model

data class ElectricityState(
    var electricityHint: String = "",
    var electricityTariff: Double = 0.0
)
