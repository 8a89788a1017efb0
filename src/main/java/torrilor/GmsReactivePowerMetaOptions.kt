/*
 * Wraps the set of available feed-in modes with hand-written value semantics: two instances are
 * equal when their sets hold the same modes, whatever their order or Set implementation.
 */
package torrilor

import reactivepower.mode.ReactivePowerMode.ModeOption

class GmsReactivePowerMetaOptions(val feedInModes: Set<ModeOption>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmsReactivePowerMetaOptions) return false

        if (feedInModes != other.feedInModes) return false

        return true
    }

    override fun hashCode(): Int {
        return feedInModes.hashCode()
    }

    override fun toString(): String {
        return "GmsReactivePowerMetaOptions(feedInModes=$feedInModes)"
    }
}
