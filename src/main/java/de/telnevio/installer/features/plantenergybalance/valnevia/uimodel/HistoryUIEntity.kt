/*
 * Groups an optional list of per-day energy sets with optional battery, PV, grid and consumption
 * totals; every field defaults to null.
 */
package de.telnevio.installer.features.plantenergybalance.valnevia.uimodel

data class HistoryUIEntity (
     val energySetList: List<EnergyUISet>? = null,
     val batteryCharging: Double? = null,
     val batteryDischarging: Double? = null,
     val pvGeneration: Double? = null,
     val gridFeedIn: Double? = null,
     val gridConsumption: Double? = null,
     val totalConsumption: Double? = null,

 )
