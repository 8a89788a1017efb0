/*
 * Holds one settings entry as a SettingsItemState, made of its type, a data payload of any type
 * and a visibility flag, with value equality over all three fields.
 */
package app.navigation.args

import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType

class SettingsSubItemState<SettingsItemData>(
    override val type: SettingsItemType,
    val data: SettingsItemData,
    override val isVisible: Boolean,
) : SettingsItemState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection lets states with different type arguments be compared; such states
        // are equal only if their data values are equal.
        if (other !is SettingsSubItemState<*>) return false

        if (type != other.type) return false
        if (data != other.data) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The type parameter has no bound, so data may be null, and null contributes 0. For a type
        // hash h, null data and isVisible true, the result is (31*h + 0)*31 + 1231 = 961*h + 1231.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + isVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingsSubItemState(type=$type, data=$data, isVisible=$isVisible)"
    }
}
