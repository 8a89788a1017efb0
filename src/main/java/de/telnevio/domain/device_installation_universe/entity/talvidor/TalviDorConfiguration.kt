/*
 * Holds the current TalviDorType and the list of types available, serializable, with equality,
 * hashing and printing over both properties.
 */
package de.telnevio.domain.device_installation_universe.entity.talvidor

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import java.io.Serializable

class TalviDorConfiguration(
    val currentTalviDorType: TalviDorType,
    val availableTalviDorTypes: List<TalviDorType>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalviDorConfiguration) return false

        if (currentTalviDorType != other.currentTalviDorType) return false
        // List equality is element-wise and order-sensitive; nothing checks that the current type
        // appears in the available list.
        if (availableTalviDorTypes != other.availableTalviDorTypes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentTalviDorType.hashCode()
        // For an empty available list, whose hash is 1, the result is 31 *
        // currentTalviDorType.hashCode() + 1.
        result = 31 * result + availableTalviDorTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "TalviDorConfiguration(currentTalviDorType=$currentTalviDorType, availableTalviDorTypes=$availableTalviDorTypes)"
    }
}
