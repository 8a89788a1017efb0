/*
 * Bundles a plant with its devices and stakeholders, plus the time this data was last updated.
 */
package de.telnevio.apps.android.core.entity

import org.threeten.bp.LocalDateTime

class SolroLio(
    val lastTimeUpdated: LocalDateTime,
    val plant: Plant,
    val plantDevices: PlantDevices,
    val plantStakeholders: PlantStakeholders
)
