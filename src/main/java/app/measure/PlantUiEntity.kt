/*
 * Joins plant data with live energy data, which may be null.
 */
package app.measure

import energy.LiveEnergyEntity

data class PlantUiEntity (
    val plantEntity: PlantEntity,
    val liveEnergyEntity: LiveEnergyEntity?
)
