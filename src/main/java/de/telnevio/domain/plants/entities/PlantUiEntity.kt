/*
 * Pairs plant data with live energy data, and either may be null.
 */
package de.telnevio.domain.plants.entities

import de.telnevio.domain.liveenergy.entity.LiveEnergyEntity

data class PlantUiEntity(val plantEntity: PlantEntity?, val liveEnergyEntity: LiveEnergyEntity?)
