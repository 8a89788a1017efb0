package de.telnevio.apps.android.universe.repository.gridsetting

import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingConfig
import app.result.Result2
import app.result.ValueState
import de.telnevio.apps.android.universe.cache.UniverseValueState
import gridsettings2.GridSettingConfigSetStates
import gridsettings2.GridSettingConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/**
 * The grid settings read from each device during the installation, and whether each was set by the
 * installer (ManualSet, after a write) or is the device's own (AutoSet).
 */
class GridSettingCacheDataSource {
    private val configs = MutableStateFlow<Map<ComponentId, ValueState<GridSettingConfig?>>>(emptyMap())
    private val setStates = MutableStateFlow<Map<ComponentId, GridSettingConfigSetStates>>(emptyMap())

    /** The device's settings as last read (NotSet before the first read; a failed read keeps the former value). */
    fun observeGridSettingConfig(componentId: ComponentId): Flow<ValueState<GridSettingConfigState>> =
        combine(configs, setStates) { all, states ->
            val setState = states[componentId] ?: GridSettingConfigSetStates.DEFAULT
            when (val cached = all[componentId]) {
                null, ValueState.NotSet -> ValueState.NotSet
                is ValueState.Success -> cached.value?.let { ValueState.Success(it.toState(setState)) } ?: ValueState.NotSet
                is ValueState.Error -> ValueState.Error(cached.value?.toState(setState), cached.reason)
            }
        }.distinctUntilChanged()

    /** Keeps a read's result: a success replaces the settings, an error keeps the former ones with the reason. */
    suspend fun updateCacheState(result: Result2<GridSettingConfig?>, componentId: ComponentId) {
        configs.update { all ->
            all + (componentId to when (result) {
                is Result2.Success -> ValueState.Success(result.value)
                is Result2.Error -> ValueState.Error(all[componentId]?.value, result.reason)
            })
        }
    }

    /** Marks the device's code, type and phase as set by [setState] (after a write or a confirmation). */
    suspend fun updateSetState(componentId: ComponentId, setState: UniverseValueState.SetState) {
        setStates.update { it + (componentId to GridSettingConfigSetStates(setState, setState, setState)) }
    }

    /** Drops the error of every device's last read, keeping the values. */
    suspend fun clearError() {
        configs.update { all -> all.mapValues { (_, state) -> if (state is ValueState.Error) ValueState.Success(state.value) else state } }
    }

    suspend fun reset() {
        configs.value = emptyMap()
        setStates.value = emptyMap()
    }

    private fun GridSettingConfig.toState(setStates: GridSettingConfigSetStates) = GridSettingConfigState(
        gridSettingCodeId = UniverseValueState(gridSettingCodeId, setStates.gridSettingCodeIdSetState),
        gridSettingTypeId = UniverseValueState(gridSettingTypeId, setStates.gridSettingTypeIdSetState),
        gridSettingPhaseId = UniverseValueState(gridSettingPhaseId, setStates.gridSettingPhaseIdSetState),
        availableGridTypesForCodes = availableGridTypesForCodes,
        recommendedGridSettingCodeId = recommendedGridSettingCodeId,
        compatibleGridSettingCodeIds = compatibleGridSettingCodeIds,
    )
}
