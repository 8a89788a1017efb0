/*
 * Carries a fallback mode, percentage ceiling and timeout, each possibly null.
 */
package app.state.model

import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode

data class GmsGarvaVoData(
    val fallbackMode: GmsGarvaVoMode?,
    val maxValueInPercent: Int?,
    val timeoutInSeconds: Int?,
)
