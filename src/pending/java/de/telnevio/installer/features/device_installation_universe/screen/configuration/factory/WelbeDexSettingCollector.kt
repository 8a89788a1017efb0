/*
 * Turns each configuration result into the energy management settings entry. The state payload is
 * first narrowed to its configuration; a sub item is then chosen from visibility, result status,
 * the enabled flag and meter presence, and wrapped with a matching parent item. Only a visible
 * loading result produces LoadingState, and every other case produces a SuccessState.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
import app.energy2.WelbeDexConfiguration
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import app.navigation.args.EnergyMeterAvailability
import app.navigation.args.SettingsParentItemState
import app.navigation.args.SettingsSubItemState
import installation.state.ConfigurationState

// Builds the energy management setting item; a loading result yields the loading state.
internal class WelbeDexSettingCollector<T>(
    private val downstream: FlowCollector<ConfigurationState<ConfigurationSetting.WelbeDexSetting>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails for anything that is not a ConfigurationResult, which ends the
        // collection.
        val result = value as ConfigurationDependencies.ConfigurationResult
        val em = result.welbeDexResult
        // Only the status and the inner configuration value are kept. Error passes its reason and
        // throwable through, and a null state value stays null.
        val energyCfg: Resource<WelbeDexConfiguration> = when (em) {
            is Resource.Success -> Resource.Success(
                em.value.welbeDexConfiguration.value
            )
            is Resource.Loading -> Resource.Loading(
                em.value?.welbeDexConfiguration?.value
            )
            is Resource.Empty -> Resource.Empty(
                em.value?.welbeDexConfiguration?.value
            )
            is Resource.Error -> Resource.Error(
                em.reason,
                em.value?.welbeDexConfiguration?.value,
                em.throwable
            )
        }

        val item: SettingsSubItemState?
        if (result.visible) {
            val hasMeter = result.hasCurrentMeter
            // For example, a visible Success with welbeDexEnabled true but no current meter gives
            // an Empty item with Unavailable(false). With both true it gives a Success item with
            // Available(cfg).
            item = when (energyCfg) {
                is Resource.Success -> {
                    val cfg = energyCfg.value
                    if (cfg.welbeDexEnabled && hasMeter) {
                        SettingsSubItemState(SettingsItemType.Success, EnergyMeterAvailability.Available(cfg), true)
                    } else {
                        SettingsSubItemState(SettingsItemType.Empty, EnergyMeterAvailability.Unavailable(hasMeter), true)
                    }
                }
                is Resource.Error, is Resource.Empty -> SettingsSubItemState(
                    SettingsItemType.Empty,
                    EnergyMeterAvailability.Unavailable(hasMeter),
                    true
                )
                is Resource.Loading -> null
            }
        } else {
            // A hidden result always gives an Empty, invisible item, even while loading, so hidden
            // entries never yield LoadingState.
            item = SettingsSubItemState(SettingsItemType.Empty, EnergyMeterAvailability.Unavailable(result.hasCurrentMeter), false)
        }

        val emitted: ConfigurationState<ConfigurationSetting.WelbeDexSetting> = if (item != null) {
            // The parent item copies the sub item's type and visibility.
            ConfigurationState.SuccessState(
                ConfigurationSetting.WelbeDexSetting(
                    SettingsParentItemState(item.type, item.visible),
                    item
                )
            )
        } else {
            ConfigurationState.LoadingState
        }
        downstream.emit(emitted)
    }
}
