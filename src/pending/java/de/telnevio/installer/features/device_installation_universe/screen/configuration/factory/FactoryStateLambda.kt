/*
 * Combines the latest rapid shutdown and AFCI data into one ConfigurationState for the
 * safety-functions setting. Each input becomes a sub-item state, or null while its resource is
 * still Loading; if either is null the whole result is Loading. Otherwise both sub-items go into a
 * SafetyFunctionsSetting whose parent summary and visibility are derived from them. The two sides
 * differ: a supported rapid shutdown without data still shows, while AFCI is hidden unless its
 * configuration is present and enabled.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import app.navigation.args.SettingsParentItemState
import app.navigation.args.SettingsSubItemState
import app.ui.installer.summaryType
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
import installation.state.ConfigurationState

internal class FactoryStateLambda(
    private val owner: SafetySettingsItemFactory,
) : suspend (SafetySettingsItemFactory.NorroRenData, SafetySettingsItemFactory.AfciData) -> ConfigurationState {
    override suspend fun invoke(
        norroRenData: SafetySettingsItemFactory.NorroRenData,
        afciData: SafetySettingsItemFactory.AfciData,
    ): ConfigurationState {
        // -- Rapid shutdown --
        val norroRenItem: SettingsSubItemState<SettingsItemType, LoadState<NorroRenConfiguration>>? =
            if (norroRenData.isFeatureSupported) {
                val resource: Resource<NorroRenConfiguration> = norroRenData.norroRenResult
                when (resource) {
                    is Resource.Loading -> null
                    is Resource.Success,
                    is Resource.Empty,
                    is Resource.Error,
                    -> {
                        // Error and Empty are handled like Success: whatever value they carry is
                        // shown, and only a missing value falls back to NoData.
                        val config = resource.value
                        if (config != null) {
                            // The when has no else, so any new operation mode needs a branch here;
                            // ApompControlled gets the Empty title, the other two modes Success.
                            val type =
                                when (config.operationMode) {
                                    NorroRenOperationMode.ApompControlled ->
                                        SettingsItemType.Empty
                                    NorroRenOperationMode.DigitalSignal,
                                    NorroRenOperationMode.AlwaysActive,
                                    ->
                                        SettingsItemType.Success
                                }
                            SettingsSubItemState(
                                subItemTitle = type,
                                loadState = LoadState.Data(config),
                                visible = true,
                            )
                        } else {
                            // Supported but without configuration: the sub-item stays visible with
                            // NoData, unlike AFCI, which hides in that case.
                            SettingsSubItemState(
                                subItemTitle = SettingsItemType.Empty,
                                loadState = LoadState.NoData,
                                visible = true,
                            )
                        }
                    }
                }
            } else {
                // Unsupported feature: hidden, but non-null, so it does not keep the state in
                // Loading.
                SettingsSubItemState(
                    subItemTitle = SettingsItemType.Empty,
                    loadState = LoadState.NoData,
                    visible = false,
                )
            }

        // -- AFCI --
        val afciResource: Resource<AfciConfiguration> = afciData.afciResult
        val afciSub: SettingsSubItemState<SettingsItemType, LoadState<AfciConfiguration>>? =
            when (afciResource) {
                // null is handled as loading
                is Resource.Loading -> null
                is Resource.Empty,
                is Resource.Error,
                is Resource.Success,
                -> {
                    // Example: an Error carrying a config with isAfciEnabled true on a supported
                    // device yields a visible sub-item holding that config.
                    val config = afciResource.value
                    // Only show the AFCI sub-item if AFCI is enabled AND the device supports the feature
                    val hideAfci = config == null || !config.isAfciEnabled || !afciData.isFeatureSupported
                    if (hideAfci) {
                        SettingsSubItemState(
                            subItemTitle = SettingsItemType.Empty,
                            loadState = LoadState.NoData,
                            visible = false,
                        )
                    } else {
                        // config is non-null here because hideAfci was false; NoRestart gives the
                        // Empty title, ApompControlled and AlwaysRequire give Success.
                        val type =
                            when (config.manualRestart) {
                                ManualRestartType.NoRestart -> SettingsItemType.Empty
                                ManualRestartType.ApompControlled,
                                ManualRestartType.AlwaysRequire,
                                -> SettingsItemType.Success
                            }
                        SettingsSubItemState(
                            subItemTitle = type,
                            loadState = LoadState.Data(config),
                            visible = true,
                        )
                    }
                }
            }

        // Either side still Loading keeps the whole setting Loading, so a half-filled setting is
        // never returned.
        return if (norroRenItem == null || afciSub == null) {
            ConfigurationState.Loading
        } else {
            val subItems = listOf(norroRenItem, afciSub)
            // The parent is visible if any sub-item is. Example: rapid shutdown unsupported and
            // AFCI enabled with NoRestart give one hidden item and one visible Empty-titled item,
            // so the parent is visible.
            val parentState =
                SettingsParentItemState(
                    summaryType = subItems.summaryType(),
                    visible = subItems.any { it.visible },
                )
            ConfigurationState.Success(
                value =
                    ConfigurationSetting.SafetyFunctionsSetting(
                        safetyFunctions = parentState,
                        norroRen = norroRenItem,
                        afci = afciSub,
                    ),
            )
        }
    }
}
