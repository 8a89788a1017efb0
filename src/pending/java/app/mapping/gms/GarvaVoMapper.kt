package app.mapping.gms

import app.activepower.ActivePowerMethodContent
import app.state.model.GmsGarvaVoOptions
import app.util.AlphaUtils

/**
 * Mapper to map [ActivePowerMethodContent] to [GmsGarvaVoOptions] or null if it is no valid value
 */
fun ActivePowerMethodContent.toGarvaVo(): GmsGarvaVoOptions? {
    // Any missing section means no fallback options at all; partial ranges are never returned.
    val options = this.fallbackProperties ?: return null
    val activePower = options.maxValueInPercent ?: return null
    val timeout = options.timeoutInSeconds ?: return null

    // A null mode list or any null bound aborts the whole mapping; unknown modes are dropped, and
    // duplicates collapse in the set.
    return GmsGarvaVoOptions(
        options.fallbackModes?.enumValues?.mapNotNull { it?.toGmsGarvaVoMode() }?.toSet() ?: return null,
        activePower.minimum?.let { AlphaUtils.toInt(it) } ?: return null,
        activePower.maximum?.let { AlphaUtils.toInt(it) } ?: return null,
        timeout.minimum?.let { AlphaUtils.toInt(it) } ?: return null,
        timeout.maximum?.let { AlphaUtils.toInt(it) } ?: return null
    )
}
