/*
 * Holds the GarvaVo active power settings: the selected mode, the modes to choose from, nullable
 * current limit and timeout values, and fixed minimum and maximum bounds for each.
 */
package app.config.activepower

import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode

data class GarvaVoConfiguration(
    val activePowerMode: GmsGarvaVoMode?,
    val availableActivePowerModes: List<GmsGarvaVoMode>,
    val maxValueInPercent: Int?,
    val timeoutInSeconds: Int?,
    val maxValueInPercentMin: Int,
    val maxValueInPercentMax: Int,
    val timeoutInSecondsMin: Int,
    val timeoutInSecondsMax: Int
)
