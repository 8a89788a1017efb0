/*
 * Holds a map from class keys to values; equality, hash code and string form all come from that
 * map alone.
 */
package imageloader

import kotlin.jvm.JvmField

class Tags internal constructor(
    internal val tags: Map<Class<out Any>, Any>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tags)
            return false
        return tags == other.tags
    }

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        /**
         * Shared instance with no entries.
         */
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
