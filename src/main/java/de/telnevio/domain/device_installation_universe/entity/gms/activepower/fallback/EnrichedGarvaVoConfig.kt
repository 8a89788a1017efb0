/*
 * Carries the fallback settings: the chosen enriched mode, the modes offered, optional percent and
 * timeout values, and the min and max each of those may take. Equality, hashing and toString are
 * written by hand over all eight properties, in data-class style, and the class is
 * java.io.Serializable. Nothing here checks the values against their bounds; the bounds only
 * travel alongside them.
 */
package de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback

import java.io.Serializable

/**
 * @param maxValueInPercentMin The minimal allowed value of maxValueInPercent.
 * @param maxValueInPercentMax The maximal allowed value of maxValueInPercent.
 * @param timeoutInSecondsMin The minimal allowed value of timeoutInSeconds.
 * @param timeoutInSecondsMax The maximal allowed value of timeoutInSeconds.
 */
class EnrichedGarvaVoConfig(
    val currentEnrichedMode: EnrichedGarvaVoMode?,
    val availableEnrichedModes: ArrayList<EnrichedGarvaVoMode>,
    val maxValueInPercent: Int?,
    val timeoutInSeconds: Int?,
    val maxValueInPercentMin: Int,
    val maxValueInPercentMax: Int,
    val timeoutInSecondsMin: Int,
    val timeoutInSecondsMax: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrichedGarvaVoConfig) return false

        if (currentEnrichedMode != other.currentEnrichedMode) return false
        // ArrayList equality is element-wise and order-sensitive and relies on
        // EnrichedGarvaVoMode.equals, so the same modes listed in another order make two configs
        // unequal.
        if (availableEnrichedModes != other.availableEnrichedModes) return false
        if (maxValueInPercent != other.maxValueInPercent) return false
        if (timeoutInSeconds != other.timeoutInSeconds) return false
        if (maxValueInPercentMin != other.maxValueInPercentMin) return false
        if (maxValueInPercentMax != other.maxValueInPercentMax) return false
        if (timeoutInSecondsMin != other.timeoutInSecondsMin) return false
        if (timeoutInSecondsMax != other.timeoutInSecondsMax) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and an empty list hashes to 1, so a null current mode with no
        // available modes gives 31 * 0 + 1 = 1 after the first two steps.
        var result = currentEnrichedMode?.hashCode() ?: 0
        result = 31 * result + availableEnrichedModes.hashCode()
        result = 31 * result + (maxValueInPercent?.hashCode() ?: 0)
        result = 31 * result + (timeoutInSeconds?.hashCode() ?: 0)
        // An Int's hash is its own value, so the bounds are added as they are.
        result = 31 * result + maxValueInPercentMin
        result = 31 * result + maxValueInPercentMax
        result = 31 * result + timeoutInSecondsMin
        result = 31 * result + timeoutInSecondsMax
        return result
    }

    override fun toString(): String {
        return "EnrichedGarvaVoConfig(currentEnrichedMode=$currentEnrichedMode, availableEnrichedModes=$availableEnrichedModes, maxValueInPercent=$maxValueInPercent, timeoutInSeconds=$timeoutInSeconds, maxValueInPercentMin=$maxValueInPercentMin, maxValueInPercentMax=$maxValueInPercentMax, timeoutInSecondsMin=$timeoutInSecondsMin, timeoutInSecondsMax=$timeoutInSecondsMax)"
    }
}
