package app.activepower.config

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

/**
 * The active power method screen's loaded config (its view model's).
 */
data class ActivePowerConfig(
    val isFeedInLimitationActive: Boolean,
    val modes: List<GmsCoreActivePowerMode>,
    val activeMode: GmsCoreActivePowerMode,
)

/** The modes' order in the selection: their declaration order. */
fun GmsCoreActivePowerMode.sortOrder(): Int = ordinal
