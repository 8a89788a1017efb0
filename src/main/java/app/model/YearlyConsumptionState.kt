/*
 * Mutable yearly-consumption inputs: residents, chosen mode, hint and kWh, defaulting to PERSONS.
 */
package app.model

import de.telnevio.domain.customer.entity.YearlyConsumption

data class YearlyConsumptionState(
    var selectedResidents: Int = 0,
    var yearlyConsumption: YearlyConsumption = YearlyConsumption.PERSONS,
    var yearlyConsumptionHint: String = "",
    var yearlyConsumptionKwh: Int = 0
)
