/*
 * Maps a battery range read and a state-of-charge value into a loaded battery configuration
 * setting. The function builds one SettingsItemState from the range resource alone, then wraps it
 * in a BatterySetting whose parent item copies that child's type and visibility. The result is
 * always ConfigurationState.Loaded, even while the range is still loading or has failed.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
import device.RangeInfo
import app.apierror.Resource
import app.navigation.args.BatteryDeviceState
import app.navigation.args.SettingsItemState
import app.navigation.args.SettingsParentItemState
import installation.state.ConfigurationState

/**
 * Creates the [ConfigurationState] of the battery setting.
 */
internal fun BatterySettingsItemFactory.createBatteryState(
   rangeState: Resource<RangeInfo>,
   socState: Resource<String>,
   name: String
): ConfigurationState {
   // Error, Loading and Empty are handled alike, as a visible Empty item, so the row stays on
   // screen without data.
   val itemState = when (rangeState) {
      is Resource.Error, is Resource.Loading, is Resource.Empty -> {
         SettingsItemState(
            type = SettingsItemType.Empty,
            data = BatteryDeviceState.Empty,
            visible = true
         )
      }

      is Resource.Success -> {
         val range = rangeState.value

         // An unavailable range hides the row (visible = false) instead of showing it as empty.
         if (range.available) {
            // Only the first range is used, and an empty list falls through to the visible Empty
            // item below.
            val device = range.ranges.firstOrNull()

            if (device != null) {
               // The type is Success whenever a range exists, so the state-of-charge value never
               // changes the item type.
               SettingsItemState(
                  type = SettingsItemType.Success,
                  data = BatteryDeviceState.Data(device, socState.getOrNull(), name),
                  visible = true
               )
            } else {
               SettingsItemState(
                  type = SettingsItemType.Empty,
                  data = BatteryDeviceState.Empty,
                  visible = true
               )
            }
         } else {
            SettingsItemState(
               type = SettingsItemType.Empty,
               data = BatteryDeviceState.Empty,
               visible = false
            )
         }
      }
   }
   // The parent item mirrors the child's type and visibility, so a hidden child also hides the
   // parent.
   return ConfigurationState.Loaded(
      ConfigurationSetting.BatterySetting(
         SettingsParentItemState(itemState.type, itemState.visible),
         itemState
      )
   )
}
