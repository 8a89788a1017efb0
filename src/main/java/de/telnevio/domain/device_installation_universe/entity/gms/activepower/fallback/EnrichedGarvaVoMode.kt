/*
 * Pairs a raw GmsGarvaVoMode with an optional display name; equals, hashCode and toString cover
 * both, so two instances are equal only when mode and name both match.
 */
package de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback

import de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback.GmsGarvaVoMode
import java.io.Serializable

/**
 * Enriches the raw value 'mode' with an optional display name.
 */
class EnrichedGarvaVoMode(
    val mode: GmsGarvaVoMode,
    val name: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrichedGarvaVoMode) return false

        if (mode != other.mode) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        // A null name adds 0, so the hash is then 31 * mode.hashCode().
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EnrichedGarvaVoMode(mode=$mode, name=$name)"
    }
}
