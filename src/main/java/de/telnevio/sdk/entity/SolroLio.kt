package de.telnevio.sdk.entity

import org.threeten.bp.LocalDateTime

/**
 * Plant profile entity.
 * A profile contains different aspects and information of an SMA plant.
 *
 * @property lastTimeUpdated [LocalDateTime] information when the profile was updated last time
 * @property plant [Plant] main information about the SMA plant
 * @property plantDevices [PlantDevices] information about device details of the SMA plant
 * @property plantStakeholders [PlantStakeholders] information about stakeholder details of the SMA plant
 * @property plantLocation [PlantLocation] information about the location details of the SMA plant
 * @property plantInstallation [PlantInstallation] information about the installation details of the SMA plant
 */
class SolroLio(
    val lastTimeUpdated: LocalDateTime,
    val plant: Plant,
    val plantDevices: PlantDevices,
    val plantStakeholders: PlantStakeholders,
    val plantLocation: PlantLocation,
    val plantInstallation: PlantInstallation
)
