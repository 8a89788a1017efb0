/*
 * Immutable UI state for the universe configuration screen: an optional device name and cluster
 * type, plus a header state and a settings state. Each is a sealed hierarchy, so a screen can
 * switch exhaustively on loading, data or error settings, and on whether a location is known.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import installation.state.SelectionKey

data class UniverseConfigurationUiContentState(
    val deviceName: String?,
    val clusterType: ClusterType?,
    val headerState: HeaderState,
    val settingsState: SettingsState
) {
    sealed class SettingsState {
        data object Loading : SettingsState()
        data class Data(
            val items: List<ConfigurationSetting>,
            val selectedItem: SelectionKey?,
        ) : SettingsState() {
            /**
             * Built once per instance from each item's title, so items sharing a title collapse
             * into one entry. Being declared in the body, it takes no part in equals or copy.
             */
            val itemIds: Set<String> = items.map { it.title }.toSet()
        }

        data object Error : SettingsState()
    }

    /**
     * Each subclass overrides the image, so either header variant can be read through the base
     * type.
     */
    sealed class HeaderState(open val plantOrDeviceImage: ImageIdentifier?) {
        data class LocationUnknown(override val plantOrDeviceImage: ImageIdentifier?) :
            HeaderState(plantOrDeviceImage)

        data class LocationSet(
            override val plantOrDeviceImage: ImageIdentifier?,
            val country: String,
            val countryCode: String,
        ) : HeaderState(plantOrDeviceImage)
    }
}
