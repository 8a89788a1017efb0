/*
 * Builds the screen state for a grid-connection rule setting: one sub-item for the selected rule
 * value and three sub-items derived from per-device grid setting configurations, grouped under one
 * parent item. factoryState combines the observed rule configuration, the finished grid setting
 * results and validationState. On every emission from any of them it rebuilds all items through
 * createValueItem, createSettingsItems and createItemsState. Both upstream observations are
 * restarted through flatMapLatest whenever shouldForceUpdate emits, so nothing is produced before
 * its first emission. The state stays Loading until a selected rule is present.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSelection
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
import de.telnevio.installer.features.device_installation_universe.screen.configuration.validation.gridconnectionrule.PrisaTixRuleValidationState
import gridconnectionrule.PrisaTixRuleConfig
import prisatix.PrisaTixRuleValue
import app.ixrato.DalroMexObserver
import grid.settings.model.EnrichedGridSettingConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import listutil.allEqual
import navigation.Navigator
import scope.ViewModelScope
import config.SessionHolder
import app.navigation.args.SettingsParentItemState
import app.navigation.args.SettingsSubItemState
import settingsitems.SettingsItemsState
import settingslabel.labelForCollapsedItems
import state.FactoryState

/**
 * Apart from validationState, every item is rebuilt from the current inputs on each combined
 * emission rather than updated in place.
 */
class PrisaTixRuleSettingsItemFactory(
    scope: ViewModelScope,
    private val navigator: Navigator,
    dalroMexObserver: DalroMexObserver,
    observeEnrichedGridSettingConfigurationUseCase: ObserveEnrichedGridSettingConfigurationUseCase,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase,
    supportedFeaturesFlow: Flow<Boolean>,
    shouldForceUpdate: Flow<Unit>,
    sessionHolder: SessionHolder,
) {
    // When set, non-empty items count as configured regardless of how their values were set
    private val manualOnly = false

    /**
     * Written from outside the class, and each write recomputes factoryState. Any value other than
     * Valid sets the enabled item to Error and the ratio and phase items to Disabled unless they
     * are fully manually set. It also sets the rule item to Error when that rule is inactive.
     */
    val validationState = MutableStateFlow<PrisaTixRuleValidationState>(PrisaTixRuleValidationState.Valid)

    val factoryState: StateFlow<FactoryState> = run {
        // Each emission of shouldForceUpdate, and then of supportedFeaturesFlow, cancels the
        // running rule observation and starts a new one; the emitted Boolean itself is not used
        // here. The grid settings flow below is restarted the same way, and only Finished results
        // pass its filter.
        val prisaTixRuleStateFlow =
            shouldForceUpdate
                .flatMapLatest { supportedFeaturesFlow }
                .flatMapLatest { dalroMexObserver(Unit) }

        // GridSetting SettingsType items
        val gridSettingItemsFlow =
            shouldForceUpdate
                .flatMapLatest { observeDevicesForSupportedFeatureUseCase(ObserveDevicesForSupportedFeatureUseCase.Params()) }
                .flatMapLatest { observeEnrichedGridSettingConfigurationUseCase(Unit) }
                .filter { it is DataResult.Finished }
                .map { it as DataResult.Finished<Map<*, EnrichedGridSettingConfigurationState>> }

        // combine emits only after all three flows have emitted at least once, so subscribers see
        // the Loading initial value from stateIn until then.
        combine(
            prisaTixRuleStateFlow,
            gridSettingItemsFlow,
            validationState,
        ) { ruleResult, gridSettingsResult, validation ->
            val isInvalid = validation != PrisaTixRuleValidationState.Valid
            // A null ruleResult value and a null selectedRule both lead to Loading, even when grid
            // settings have already arrived.
            val selectedRule = ruleResult.value?.selectedRule
            if (selectedRule == null) {
                FactoryState.Loading
            } else {
                FactoryState.Loaded(
                    createItemsState(
                        createValueItem(selectedRule, isInvalid),
                        createSettingsItems(gridSettingsResult, ruleResult, isInvalid),
                    ),
                )
            }
        }
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = FactoryState.Loading,
            )
    }

    /**
     * Groups the rule item and the three grid setting items under one parent, whose label is
     * computed from all four children.
     */
    private fun createItemsState(
        selectedPrisaTixRuleState: SettingsSubItemState<*>,
        gridSettingsItems: SettingsItemsState,
    ): ConfigurationSetting.PrisaTixRuleSetting {
        val itemStates =
            listOf(
                selectedPrisaTixRuleState,
                gridSettingsItems.activePowPerGridFailureRatio,
                gridSettingsItems.enabled,
                gridSettingsItems.enabledPhases,
            )
        val currentItemType = labelForCollapsedItems(itemStates)
        // The rule item from createValueItem is always visible, so with the current caller the
        // parent is always visible too.
        val isVisible = itemStates.any { it.visible }
        val parent =
            SettingsParentItemState(
                currentType = currentItemType,
                visible = isVisible,
            )
        return ConfigurationSetting.PrisaTixRuleSetting(
            parent = parent,
            selectedRule = selectedPrisaTixRuleState,
            enabled = gridSettingsItems.enabled,
            activePowPerGridFailureRatio = gridSettingsItems.activePowPerGridFailureRatio,
            enabledPhases = gridSettingsItems.enabledPhases,
        )
    }

    /**
     * ManualSet with NoneValue is the only inactive combination; for example, AutoSet with
     * NoneValue still counts as active. Both when expressions have no else branch, so they cover
     * every state and every value type.
     */
    private fun isActiveState(value: UniverseValueState<PrisaTixRuleValue>): Boolean =
        when (value.state) {
            UniverseValueState.SetState.ManualSet ->
                when (value.value) {
                    is PrisaTixRuleValue.NoneValue -> false
                    is PrisaTixRuleValue.TagValue -> true
                }
            UniverseValueState.SetState.AutoSet -> true
        }

    /**
     * isEnabled receives the caller's isInvalid flag, so it is true whenever validationState is
     * anything but Valid. Each returned item is hidden when the selected rule is inactive or when
     * the item has no entries.
     */
    private fun createSettingsItems(
        grcResult: DataResult.Finished<Map<*, EnrichedGridSettingConfigurationState>>,
        ruleResult: DataResult<PrisaTixRuleConfig>,
        isEnabled: Boolean,
    ): SettingsItemsState {
        // Without a rule value the grid setting items may show; otherwise their visibility follows
        // isActiveState.
        val gridSettingsIsEnabled = (ruleResult.value?.let { isActiveState(it.selectedRule) } ?: true)

        // A missing map gives an empty collection, which leads to NoDataSelection and hides all
        // three items.
        val grcSettings = (grcResult.value ?: emptyMap()).values

        val enabledItems = grcSettings.map { it.gridSettingCode }
        // all() is true on an empty collection, so a Failure with no settings counts as invalid
        // and yields Warning when the earlier branches do not match.
        val isInvalid = grcResult is DataResult.Failure && grcSettings.all { it.gridSettingCode.state == UniverseValueState.SetState.AutoSet }
        val enabledItem =
            SettingsSubItemState(
                currentType =
                    when {
                        // Branch order matters: a fully manual set beats a validation error, and a
                        // validation error beats the Warning case.
                        enabledItems.isFullyManuallySet() -> SettingsItemType.Success
                        isEnabled -> SettingsItemType.Error
                        isInvalid -> SettingsItemType.Warning
                        else -> SettingsItemType.Empty
                    },
                selection =
                    when {
                        enabledItems.isEmpty() -> ConfigurationSelection.NoDataSelection
                        // The first device's value stands for all devices in a single selection.
                        enabledItems.allEqual() -> ConfigurationSelection.SingleSelection(enabledItems.first().value)
                        else -> ConfigurationSelection.VariousSelection
                    },
                visible = gridSettingsIsEnabled && enabledItems.isNotEmpty(),
            )

        val activePowerGridFailureRatioItems = grcSettings.map { it.gridSettingType }
        // The Warning check looks at every setting, including those with a null value that are
        // dropped just below.
        val isInvalidActivePowerGridFailureRatio =
            grcResult is DataResult.Failure && grcSettings.all { it.gridSettingType.state == UniverseValueState.SetState.AutoSet }
        // Only entries that carry a value take part in the state and selection
        val activePowerGridFailureRatioValues =
            activePowerGridFailureRatioItems.mapNotNull { item ->
                item.value?.let { setting -> UniverseValueState(setting, item.state) }
            }
        // Example: device A is ManualSet 50, B is AutoSet with null and C is ManualSet 50. The
        // values keep only A and C, both ManualSet, so the type is Success. When allEqual holds,
        // the selection is SingleSelection(50), and the item is visible if the rule is active.
        val percentItem =
            SettingsSubItemState(
                currentType =
                    when {
                        activePowerGridFailureRatioValues.isFullyManuallySet() ->
                            SettingsItemType.Success
                        // Unlike the enabled item, which shows Error here, the ratio and phase
                        // items show Disabled when validation fails.
                        isEnabled -> SettingsItemType.Disabled
                        isInvalidActivePowerGridFailureRatio -> SettingsItemType.Warning
                        else -> SettingsItemType.Empty
                    },
                selection =
                    when {
                        activePowerGridFailureRatioValues.isEmpty() -> ConfigurationSelection.NoDataSelection
                        activePowerGridFailureRatioValues.allEqual() ->
                            ConfigurationSelection.SingleSelection(
                                activePowerGridFailureRatioValues.first().value,
                            )

                        else -> ConfigurationSelection.VariousSelection
                    },
                visible = gridSettingsIsEnabled && activePowerGridFailureRatioValues.isNotEmpty(),
            )

        // Follows the same scheme as the ratio item, applied to gridSettingPhase: null values are
        // dropped, and the Warning check still looks at every setting.
        val enabledPhasesItems = grcSettings.map { it.gridSettingPhase }
        val isInvalidEnabledPhases =
            grcResult is DataResult.Failure && grcSettings.all { it.gridSettingPhase.state == UniverseValueState.SetState.AutoSet }
        val enabledPhasesValues =
            enabledPhasesItems.mapNotNull { item ->
                item.value?.let { setting -> UniverseValueState(setting, item.state) }
            }
        val phasesItem =
            SettingsSubItemState(
                currentType =
                    when {
                        enabledPhasesValues.isFullyManuallySet() ->
                            SettingsItemType.Success
                        isEnabled -> SettingsItemType.Disabled
                        isInvalidEnabledPhases -> SettingsItemType.Warning
                        else -> SettingsItemType.Empty
                    },
                selection =
                    when {
                        enabledPhasesValues.isEmpty() -> ConfigurationSelection.NoDataSelection
                        enabledPhasesValues.allEqual() -> ConfigurationSelection.SingleSelection(enabledPhasesValues.first().value)
                        else -> ConfigurationSelection.VariousSelection
                    },
                visible = gridSettingsIsEnabled && enabledPhasesValues.isNotEmpty(),
            )

        return SettingsItemsState(
            enabled = enabledItem,
            activePowPerGridFailureRatio = percentItem,
            enabledPhases = phasesItem,
        )
    }

    /**
     * An empty list is never fully set, even with manualOnly. With manualOnly false, every entry
     * must be ManualSet, so a single AutoSet entry among ManualSet ones gives false.
     */
    @JvmName("isFullyManuallySetUniverseValueStateList")
    private fun List<UniverseValueState<*>>.isFullyManuallySet(): Boolean =
        isNotEmpty() && (manualOnly || all { it.state == UniverseValueState.SetState.ManualSet })

    /**
     * The rule item is always visible and always carries its value as loaded data; only its type
     * varies. It is Success for every state except ManualSet with NoneValue, which becomes Error
     * when validation fails and Empty otherwise.
     */
    private fun createValueItem(
        value: UniverseValueState<PrisaTixRuleValue>,
        isInvalid: Boolean,
    ): SettingsSubItemState<*> {
        val resultType =
            when {
                manualOnly || isActiveState(value) -> SettingsItemType.Success
                isInvalid -> SettingsItemType.Error
                else -> SettingsItemType.Empty
            }

        val selection = LoadState.Data(value.value)
        return SettingsSubItemState(
            currentType = resultType,
            selection = selection,
            visible = true,
        )
    }
}
