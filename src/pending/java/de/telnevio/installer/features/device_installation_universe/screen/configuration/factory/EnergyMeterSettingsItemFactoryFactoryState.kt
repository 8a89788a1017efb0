/*
 * Turns a PCC configuration read into the energy-meter setting of the configuration screen. The
 * function first checks the internal-meter flag and then maps the resource to a single
 * SettingsItemState. That item's type comes from the energy meter type and the set state, and its
 * data comes from the meters in the config. The parent item copies the child's type and
 * visibility. Only a Loading resource yields ConfigurationState.Loading, and every other path
 * returns Loaded.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
import pcc.config.PccConfigState
import app.apierror.Resource
import app.navigation.args.MeterSelection
import app.navigation.args.SettingsItemState
import app.navigation.args.SettingsParentItemState
import installation.state.ConfigurationState
import state.pccConfig

internal fun EnergyMeterSettingsItemFactory.createEnergyMeterState(
   pccConfigState: Resource<PccConfigState>,
   internalMeterFlag: Boolean,
   energyMeterSettingsItemTypes: EnergyMeterSettingsItemFactory.EnergyMeterSettingsItemTypes
): ConfigurationState {

   // With the flag off, the meter row is hidden whatever the PCC state is, and the resource is not
   // read at all.
   if (!internalMeterFlag) {
      return ConfigurationState.Loaded(
         ConfigurationSetting.MeterSetting(
            parentItem = SettingsParentItemState(SettingsItemType.Empty, false),
            childItem = SettingsItemState(
               type = SettingsItemType.Empty,
               data = MeterSelection.NoMeter,
               visible = false
            )
         )
      )
   }
   val energyMeterType = energyMeterSettingsItemTypes.energyMeterType
   // Empty gives a visible NoMeter item, Error gives a Warning with LoadingFailed, and Loading
   // gives null, which becomes ConfigurationState.Loading further down.
   val state = when (pccConfigState) {
      is Resource.Empty -> SettingsItemState(
         type = SettingsItemType.Empty,
         data = MeterSelection.NoMeter,
         visible = true
      )

      is Resource.Error -> SettingsItemState(
         type = SettingsItemType.Warning,
         data = MeterSelection.LoadingFailed,
         visible = true
      )
      is Resource.Loading -> null
      is Resource.Success -> {
         // The config used below is built from the cached value together with its set state.
         val pccConfig = pccConfigState.value.pccConfig.value.pccConfig(pccConfigState.value.pccConfig.setState)
         // Only the second item type depends on the set state: its first set state is shown as an error
         val parentItemType = when (energyMeterType.ordinal) {
            // For example, energyMeterType.ordinal 1 with setState.ordinal 0 gives Error whatever
            // the meters are, while any other set state falls back to
            // toEnergyMeterSettingsItemType.
            1 -> if (pccConfig.setState.ordinal == 0) {
               SettingsItemType.Error
            } else {
               toEnergyMeterSettingsItemType(pccConfig)
            }

            else -> toEnergyMeterSettingsItemType(pccConfig)
         }

         // The checks run in order, so an empty meter list wins even when a meter name is set, and
         // a name wins over a manual set.
         val item = when {
            pccConfig.availableMeters.isEmpty() -> MeterSelection.NoMeter
            pccConfig.meterName != null -> MeterSelection.Serial(pccConfig.meterName)
            // For example, with meters available, no meterName, a ManualSet state and no
            // currentMeter, the result is UserDeclined; any other state still needs a selection.
            pccConfig.setState == UniverseValueState.SetState.ManualSet && pccConfig.currentMeter == null -> MeterSelection.UserDeclined
            else -> MeterSelection.SelectionRequired
         }
         SettingsItemState(
            type = parentItemType,
            data = item,
            visible = true
         )
      }
   }

   // A null state only comes from the Loading branch.
   return if (state == null) {
      ConfigurationState.Loading
   } else {
      ConfigurationState.Loaded(
         ConfigurationSetting.MeterSetting(
            parentItem = SettingsParentItemState(type = state.type, visible = state.visible),
            childItem = state
         )
      )
   }

}
