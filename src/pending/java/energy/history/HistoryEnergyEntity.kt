/*
 * Groups a plant's id and name with its energy sets and totals.
 */
package energy.history

import java.util.ArrayList

data class HistoryEnergyEntity(
    val energySetList : ArrayList<EnergySet>,
    val plantId : String,
    val plantName : String,
    val total : EnergyTotals,
)
