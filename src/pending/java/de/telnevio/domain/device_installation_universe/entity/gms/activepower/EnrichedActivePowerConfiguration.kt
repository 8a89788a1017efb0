/*
 * Serializable snapshot of active-power settings: an optional current mode, the selectable modes,
 * two nullable values, and min and max Int fields for each, which nothing here checks.
 */
package de.telnevio.domain.device_installation_universe.entity.gms.activepower

import java.io.Serializable
import java.util.ArrayList

data class EnrichedActivePowerConfiguration(
    val currentEnrichedMode: EnrichedGarvaVoMode?,
    val availableEnrichedModes: ArrayList<EnrichedGarvaVoMode>,

    val maxValueInPercent: Int?,
    val timeoutInSeconds: Int?,

    val maxValueInPercentMin: Int,
    val maxValueInPercentMax: Int,

    val timeoutInSecondsMin: Int,
    val timeoutInSecondsMax: Int
) : Serializable
