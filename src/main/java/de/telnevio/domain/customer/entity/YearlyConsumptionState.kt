/*
 * Mutable holder for yearly consumption input; it starts at zero, PERSONS and an empty hint.
 */
package de.telnevio.domain.customer.entity

class YearlyConsumptionState {
    var selectedResidents = 0
    var yearlyConsumptionKwh = 0
    var yearlyConsumption = YearlyConsumption.PERSONS
    var yearlyConsumptionHint = ""
}
