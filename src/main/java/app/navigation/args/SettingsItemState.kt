package app.navigation.args

import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType

/** A settings item's or sub-item's state in the system overview: its type and whether it is shown. */
interface SettingsItemState {
    val type: SettingsItemType
    val isVisible: Boolean
}
