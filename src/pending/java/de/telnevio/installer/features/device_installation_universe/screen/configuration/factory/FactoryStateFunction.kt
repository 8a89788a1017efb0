/*
 * Merges the backup anchor, the reserve visibility and the energy-management configuration into
 * one ConfigurationState for the configuration screen. FactoryStateFunction builds two
 * SettingsItemStates, one for the TalviDor backup type and one for the battery reserve. Each is
 * null while its input is still loading, and success is reported only when both exist.
 * PrisaTixRuleFactoryStateFunction instead combines the selected rule, the grid settings and the
 * validation result. It delegates item construction to its factory and chooses between loading,
 * success, acceptable error and critical error.
 */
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
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.ErrorResult
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.LoadingResult
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.NotSupportedResult
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.SupportedContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.ValueResult
import de.telnevio.installer.features.device_installation_universe.screen.configuration.validation.gridconnectionrule.PrisaTixRuleValidationState
import prisatix.EnrichedPrisaTixRuleConfiguration
import grid.settings.model.EnrichedGridSettingConfigurationState
import app.installation.DeviceError
import app.navigation.args.SettingsSubItemState

/** Function that combines three enriched flows into the final [ConfigurationState]. */
internal class FactoryStateFunction(
    private val factory: TalviDorSettingsItemFactory,
) : suspend (
        TalviDorSettingsItemFactory.AnchorPoint,
        TalviDorSettingsItemFactory.AdditionalContent,
        Resource<WelbeDexConfigurationState>,
    ) -> ConfigurationState {
    /**
     * Keeps no state between calls, so the result depends only on the three arguments.
     */
    override suspend fun invoke(
        backupResult: TalviDorSettingsItemFactory.AnchorPoint,
        reserveResult: TalviDorSettingsItemFactory.AdditionalContent,
        configurationResult: Resource<WelbeDexConfigurationState>,
    ): ConfigurationState {
        // Only the first energy-management setting is used; a missing value, a missing list or an
        // empty list gives null, which hides the reserve item below.
        val welbeDexSetting =
            configurationResult.value?.welbeDexSettings?.firstOrNull()
        // Null means the backup resource is still loading. A Loading resource yields null even
        // when it carries a value, which keeps the whole result in LoadingState.
        val talviDorParentItemState: SettingsItemState<*>? =
            when (val backup = backupResult.value) {
                is Resource.Loading -> null
                else -> {
                    // hasAvailableTypes comes from BackupFlowMapCollector, or is false for the
                    // default anchor of SpecialBackupFlatMap; without types the backup item is
                    // still built, but hidden.
                    if (backupResult.hasAvailableTypes) {
                        val talviDorConfiguration: TalviDorConfiguration? = backup.value
                        // There are three cases. No configuration or no current type gives an
                        // empty item with no state. None gives an empty item that still holds the
                        // configuration. Any other type gives a success item.
                        when (talviDorConfiguration?.currentType) {
                            null -> {
                                SettingsItemState(SettingsItemType.Empty, TalviDorState.Empty, visible = true)
                            }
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
                        // Example: a device without battery backup gets AnchorPoint(Empty(null),
                        // false) and lands here, so the item is present but invisible rather than
                        // loading.
                        SettingsItemState(SettingsItemType.Empty, TalviDorState.Empty, visible = false)
                    }
                }
            }
        // Null means the reserve visibility is still loading; the order of the checks below
        // decides which case wins.
        val batteryReserveSettingsItemState: SettingsItemState<*>? =
            when {
                // This is checked first, so a missing energy-management setting hides the reserve
                // even while the reserve visibility is loading. It also lets welbeDexSetting be
                // used without a null check in the last branch.
                welbeDexSetting == null -> SettingsItemState(SettingsItemType.Empty, BatteryReserveEmptyState, visible = false)
                reserveResult is TalviDorSettingsItemFactory.AdditionalContent.LoadingVisibility -> null
                reserveResult is TalviDorSettingsItemFactory.AdditionalContent.HiddenVisibility -> {
                    SettingsItemState(SettingsItemType.Empty, BatteryReserveEmptyState, visible = false)
                }
                // The reserve can be configured but is not shown: a success item with 0 percent
                // and no setting identifier, kept invisible.
                reserveResult is TalviDorSettingsItemFactory.AdditionalContent.HiddenButConfigurableVisibility -> {
                    SettingsItemState(SettingsItemType.Success, BatteryReserveLoadedState(0, null), visible = false)
                }
                else -> {
                    // Relies on ShownVisibility being the only AdditionalContent left after the
                    // checks above; any other subtype would fail this cast.
                    val reservePercent =
                        (reserveResult as TalviDorSettingsItemFactory.AdditionalContent.ShownVisibility)
                            .reservePercent
                    // Example: ShownVisibility(20) with a setting present gives a visible success
                    // item holding 20 and that setting's identifier.
                    SettingsItemState(
                        type = SettingsItemType.Success,
                        state = BatteryReserveLoadedState(reservePercent, welbeDexSetting.identifier),
                        visible = true,
                    )
                }
            }
        // Both items must be non-null; if either input is loading, the whole screen stays in
        // LoadingState even when the other part is ready.
        return when {
            talviDorParentItemState != null && batteryReserveSettingsItemState != null -> {
                // The parent item copies only type and visibility from the backup item, so the two
                // agree.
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

/**
 * Builds the grid-connection rule section from three inputs. The grid settings decide the outcome
 * first; the selected rule then decides the sub-item and whether the state is success or
 * acceptable error.
 */
internal class PrisaTixRuleFactoryStateFunction(
    private val factory: PrisaTixRuleSettingsItemFactory,
) :
    suspend (
        ActivePowerMethodContent<EnrichedPrisaTixRuleConfiguration>,
        SupportedContent<Map<ComponentId, EnrichedGridSettingConfigurationState>>,
        PrisaTixRuleValidationState,
    ) -> ConfigurationState<FeaturesConfigurationPresentationModel> {
    override suspend operator fun invoke(
        configuration: ActivePowerMethodContent<EnrichedPrisaTixRuleConfiguration>,
        settings: SupportedContent<Map<ComponentId, EnrichedGridSettingConfigurationState>>,
        validationState: PrisaTixRuleValidationState,
    ): ConfigurationState<FeaturesConfigurationPresentationModel> {
        // Only these two validation values change the output; any other validation state leaves
        // both flags false.
        val hasPrisaTixRuleError =
            validationState == PrisaTixRuleValidationState.PrisaTixRuleError
        val hasGridCodeError =
            validationState == PrisaTixRuleValidationState.GridSettingCodeError

        // While the grid settings load, the whole section loads, whatever the rule configuration
        // holds.
        return when (settings) {
            is LoadingResult -> ConfigurationState.LoadingState
            is ErrorResult -> {
                // Any settings error other than DeviceError.CurrentDeviceError still leads to an
                // acceptable error that shows the items.
                val hasCurrentDeviceException =
                    settings.error is DeviceError.CurrentDeviceError
                // A current-device error on the grid settings turns the whole state into a critical error.
                val configurationDalroMexState =
                    when (configuration) {
                        is LoadingResult -> return ConfigurationState.LoadingState
                        is NotSupportedResult ->
                            SettingsSubItemState(
                                type = SettingsItemType.Empty,
                                loadState = LoadState.NoData,
                                enabled = false,
                            )
                        is ErrorResult ->
                            SettingsSubItemState(
                                type = SettingsItemType.Warning,
                                loadState = LoadState.NoData,
                                enabled = true,
                            )
                        is ValueResult ->
                            factory.createValueItem(configuration.value.selectedPrisaTixRule, hasPrisaTixRuleError)
                    }.takeIf {
                        // The check runs after the when, so a loading configuration returns
                        // LoadingState before the device error is considered. Otherwise a
                        // current-device error discards the computed item and returns
                        // CriticalError(0).
                        !hasCurrentDeviceException
                    } ?: return ConfigurationState.ErrorState.CriticalError(0)

                // The ErrorResult is passed on as it is, so the factory receives the failed grid
                // settings rather than a value.
                val settingsItems =
                    factory.createSettingsItems(
                        settings,
                        configuration,
                        hasGridCodeError,
                    )

                // The sub-item and the settings items are still shown, wrapped as an acceptable
                // error.
                ConfigurationState.ErrorState.AcceptableError(
                    factory.createItemsState(
                        configurationDalroMexState,
                        settingsItems,
                    ),
                )
            }
            is ValueResult -> {
                // The settings are re-wrapped in a new ValueResult holding the same value. The
                // items are built before the configuration is checked, even if it then turns out
                // to be loading.
                val settingsItems =
                    factory.createSettingsItems(
                        ValueResult(settings.value),
                        configuration,
                        hasGridCodeError,
                    )
                // With valid settings, a loading rule gives LoadingState. A failed rule gives a
                // warning sub-item under an acceptable error. An unsupported rule gives a disabled
                // empty sub-item under success. A value gives the factory's rule item under
                // success.
                when (configuration) {
                    is LoadingResult -> ConfigurationState.LoadingState
                    is ErrorResult ->
                        ConfigurationState.ErrorState.AcceptableError(
                            factory.createItemsState(
                                SettingsSubItemState(
                                    type = SettingsItemType.Warning,
                                    loadState = LoadState.NoData,
                                    enabled = true,
                                ),
                                settingsItems,
                            ),
                        )

                    is NotSupportedResult ->
                        ConfigurationState.SuccessState(
                            factory.createItemsState(
                                SettingsSubItemState(
                                    type = SettingsItemType.Empty,
                                    loadState = LoadState.NoData,
                                    enabled = false,
                                ),
                                settingsItems,
                            ),
                        )

                    is ValueResult ->
                        ConfigurationState.SuccessState(
                            factory.createItemsState(
                                factory.createValueItem(configuration.value.selectedPrisaTixRule, hasPrisaTixRuleError),
                                settingsItems,
                            ),
                        )
                }
            }
        }
    }
}
