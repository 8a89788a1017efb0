/*
 * Settings item state for a parent entry, holding its item type and whether it is visible.
 */
package app.navigation.args

import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType

data class SettingsParentItemState(
    override val type: SettingsItemType,
    override val isVisible: Boolean,
) : SettingsItemState
