package app.state.model

import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode

/**
 * The Min and Max pairs bound maxValueInPercent and timeoutInSeconds from
 * GmsGarvaVoData.
 */
data class GmsGarvaVoOptions(
    val fallbackModes: Set<GmsGarvaVoMode>,
    val maxValueInPercentMin: Int,
    val maxValueInPercentMax: Int,
    val timeoutInSecondsMin: Int,
    val timeoutInSecondsMax: Int,
)
