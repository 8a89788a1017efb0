/*
 * Builds GmsGarvaVoOptions from an active power method's fallback properties: the mapped fallback
 * modes plus minimum and maximum bounds for the percentage and for the timeout.
 */
package app.mapping.gms

import app.activepower.ActivePowerMethodContent
import app.state.model.GmsGarvaVoOptions

/**
 * Mapper to map [ActivePowerMethodContent] to [GmsGarvaVoOptions] or null if it is no valid value
 */
fun ActivePowerMethodContent.toGarvaVo(): GmsGarvaVoOptions? {
    val options = this.fallbackProperties ?: return null
    val activePower = options.maxValueInPercent ?: return null
    val timeout = options.timeoutInSeconds ?: return null

    // Any missing properties object, bound or mode list returns null for the whole result; null
    // entries in the list are skipped, and an empty list still gives an empty set.
    return GmsGarvaVoOptions(
        options.fallbackModes?.enumValues?.mapNotNull { it?.let(FallbackModeMapper::mapFallbackMode) }?.toSet() ?: return null,
        activePower.minimum?.toInt() ?: return null,
        activePower.maximum?.toInt() ?: return null,
        timeout.minimum?.toInt() ?: return null,
        timeout.maximum?.toInt() ?: return null
    )
}
