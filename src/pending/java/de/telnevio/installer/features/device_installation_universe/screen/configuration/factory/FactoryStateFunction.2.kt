package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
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
import installation.state.ConfigurationState

/**
 * Combines the grid connection rule result, the grid settings result and the validation state into
 * one screen state. The settings result decides the overall outcome; the rule result only shapes
 * the first item, except that a loading rule also yields the loading state.
 */
internal class FactoryStateFunction(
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
        // Validation errors only mark the matching items; they never change which state is
        // returned.
        val hasPrisaTixRuleError =
            validationState == PrisaTixRuleValidationState.PrisaTixRuleError
        val hasGridCodeError =
            validationState == PrisaTixRuleValidationState.GridSettingCodeError

        return when (settings) {
            is LoadingResult -> ConfigurationState.LoadingState
            is ErrorResult -> {
                // Checked before the rule item is built, but the rule item is still evaluated
                // first, so a loading rule returns the loading state even when this flag is set.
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
                        // A current-device error on the settings discards the rule item and ends
                        // in a critical error with code 0, so no items are shown.
                        !hasCurrentDeviceException
                    } ?: return ConfigurationState.ErrorState.CriticalError(0)

                // The settings item list is still built from the error result, so cached settings
                // can appear beside the warning.
                val settingsItems =
                    factory.createSettingsItems(
                        settings,
                        configuration,
                        hasGridCodeError,
                    )

                // Any other settings error keeps the items visible but marks the state as an
                // acceptable error.
                ConfigurationState.ErrorState.AcceptableError(
                    factory.createItemsState(
                        configurationDalroMexState,
                        settingsItems,
                    ),
                )
            }
            is ValueResult -> {
                // The settings are rewrapped as a fresh value result before they are passed to the
                // factory.
                val settingsItems =
                    factory.createSettingsItems(
                        ValueResult(settings.value),
                        configuration,
                        hasGridCodeError,
                    )
                // With settings loaded, only a failed rule lowers the state to an acceptable
                // error; a rule the device does not support still counts as success, with an
                // empty, disabled item.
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
