/*
 * Holds an optional feed-in mode with hand-written value semantics: equality and hash depend only
 * on feedInMode, and a null mode hashes to 0.
 */
package torrilor

import reactivepower.mode.ReactivePowerMode.ModeOption

class GmsReactivePowerMetaData(val feedInMode: ModeOption?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmsReactivePowerMetaData) return false

        if (feedInMode != other.feedInMode) return false

        return true
    }

    override fun hashCode(): Int {
        return feedInMode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GmsReactivePowerMetaData(feedInMode=$feedInMode)"
    }
}
