/*
 * Mutable electricity tariff and hint text, starting at 0.0 and an empty string.
 */
package de.telnevio.domain.customer.entity

class ElectricityState {
    var electricityTariff: Double = 0.0
    var electricityHint: String = ""
}
