package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
import energy.management.WelbeDexConfigurationState
import app.apierror.Resource
import app.navigation.args.TalviDorState
import settings.BatteryReserveEmptyState
import settings.BatteryReserveLoadedState
import app.navigation.args.SettingsItemState
import app.navigation.args.SettingsParentItemState
import installation.state.ConfigurationState

/** Function that combines three enriched flows into the final [ConfigurationState]. */
internal class FactoryStateFunction(
    private val factory: TalviDorSettingsItemFactory,
) : suspend (
        TalviDorSettingsItemFactory.AnchorPoint,
        TalviDorSettingsItemFactory.AdditionalContent,
        Resource<WelbeDexConfigurationState>,
    ) -> ConfigurationState {
    /**
     * Returns LoadingState until both the backup item and the reserve item are resolved; either
     * one being null keeps the whole screen loading.
     */
    override suspend fun invoke(
        backupResult: TalviDorSettingsItemFactory.AnchorPoint,
        reserveResult: TalviDorSettingsItemFactory.AdditionalContent,
        configurationResult: Resource<WelbeDexConfigurationState>,
    ): ConfigurationState {
        // Only the first energy management setting is used; a null resource value or an empty list
        // makes it null.
        val welbeDexSetting =
            configurationResult.value?.welbeDexSettings?.firstOrNull()
        val talviDorParentItemState: SettingsItemState<*>? =
            when (val backup = backupResult.value) {
                is Resource.Loading -> null
                else -> {
                    if (backupResult.hasAvailableTypes) {
                        val talviDorConfiguration: TalviDorConfiguration? = backup.value
                        when (talviDorConfiguration?.currentType) {
                            // Types are available but no current type is known, so the item is
                            // shown without a loaded configuration.
                            null -> {
                                SettingsItemState(SettingsItemType.Empty, TalviDorState.Empty, visible = true)
                            }
                            // A current type of None is shown with its configuration but typed as
                            // Empty rather than Success.
                            TalviDorType.None -> {
                                SettingsItemState(
                                    type = SettingsItemType.Empty,
                                    state = TalviDorState.Loaded(talviDorConfiguration),
                                    visible = true,
                                )
                            }
                            else -> {
                                SettingsItemState(
                                    type = SettingsItemType.Success,
                                    state = TalviDorState.Loaded(talviDorConfiguration),
                                    visible = true,
                                )
                            }
                        }
                    } else {
                        // With no available types the item is resolved but hidden, so it does not
                        // block the Success state.
                        SettingsItemState(SettingsItemType.Empty, TalviDorState.Empty, visible = false)
                    }
                }
            }
        val batteryReserveSettingsItemState: SettingsItemState<*>? =
            when {
                // Checked first: without an energy management setting the reserve item is hidden
                // even while the reserve content is still loading.
                welbeDexSetting == null -> SettingsItemState(SettingsItemType.Empty, BatteryReserveEmptyState, visible = false)
                reserveResult is TalviDorSettingsItemFactory.AdditionalContent.LoadingVisibility -> null
                reserveResult is TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility -> {
                    SettingsItemState(SettingsItemType.Empty, BatteryReserveEmptyState, visible = false)
                }
                reserveResult is TalviDorSettingsItemFactory.AdditionalContent.HiddenButConfigurableVisibility -> {
                    // Reserve is configurable but hidden; the percent is a placeholder 0 and no
                    // identifier is attached.
                    SettingsItemState(SettingsItemType.Success, BatteryReserveLoadedState(0, null), visible = false)
                }
                else -> {
                    // Every other AdditionalContent case is handled above, so only ShownVisibility
                    // reaches this cast.
                    val reservePercent =
                        (reserveResult as TalviDorSettingsItemFactory.AdditionalContent.ShownVisibility)
                            .reservePercent
                    SettingsItemState(
                        type = SettingsItemType.Success,
                        state = BatteryReserveLoadedState(reservePercent, welbeDexSetting.identifier),
                        visible = true,
                    )
                }
            }
        return when {
            talviDorParentItemState != null && batteryReserveSettingsItemState != null -> {
                ConfigurationState.SuccessState(
                    welbeDexSetting =
                        ConfigurationSetting.BackupSetting(
                            talviDorParentItemState =
                                SettingsParentItemState(
                                    type = talviDorParentItemState.type,
                                    visible = talviDorParentItemState.visible,
                                ),
                            talviDorSettingsItemState = talviDorParentItemState,
                            welbeDexSettingsItemState = batteryReserveSettingsItemState,
                        ),
                )
            }
            else -> ConfigurationState.LoadingState
        }
    }
}
