/*
 * Models the rows of a key-value section as a sealed hierarchy: plain text entries, and entries
 * that also carry a badge type.
 */
package installer.ui

import de.telnevio.apps.android.compose.ui.component.badge.SmaBadgeType

internal sealed class KeyValueEntry(open val id: String, open val description: String, open val value: String) {

    data class PlainEntry(override val description: String, override val value: String) :
        KeyValueEntry(description, value, "capacity") {
        /**
         * Every PlainEntry reports the same id, whatever its description or value.
         */
        override val id: String
            get() = "capacity"

        /**
         * Folds id, description and value with multiplier 31, so id takes part in the hash even
         * though it is not a constructor property.
         */
        override fun hashCode(): Int = (id.hashCode() * 31 + description.hashCode()) * 31 + value.hashCode()

        override fun toString(): String = "PlainEntry(id=capacity, description=$description, value=$value)"
    }

    data class BadgeEntry(
        override val id: String,
        override val description: String,
        override val value: String,
        val badgeType: SmaBadgeType,
    ) : KeyValueEntry(description, value, id)

}
