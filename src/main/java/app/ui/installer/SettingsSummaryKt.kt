/*
 * Reduces settings item states to one summary type; visible items are checked against a fixed
 * order, so visible Warning and Success items give Warning.
 */
package app.ui.installer

import app.navigation.args.SettingsItemState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType

public fun List<SettingsItemState>.summaryType(): SettingsItemType {

    var summaryType = listOf(
            SettingsItemType.Error,
            SettingsItemType.Warning,
            SettingsItemType.Empty,
            SettingsItemType.Disabled,
            SettingsItemType.AutoSetReady,
            SettingsItemType.Success,
        ).firstOrNull { type ->
            firstOrNull { it.type == type && it.isVisible } != null
        }

    // With no visible listed type, any visible item gives Error, else Empty, including for an
    // empty list.
    if (summaryType == null) {
        if (any { it.isVisible }) summaryType = SettingsItemType.Error
        else summaryType = SettingsItemType.Empty
    }

    return summaryType
}
