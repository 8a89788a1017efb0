/*
 * Keeps grid-setting config states per component in memory, exposed as a MutableStateFlow of an
 * immutable map. Each write goes through update with a freshly built map, so collectors see a new
 * map instance and concurrent writes are retried instead of lost. Selections and submitted details
 * replace one component's entry, while reset and clearError act on all entries.
 */
package ui.contract

import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingConfig
import app.result.Result2
import app.result.Result2.ErrorResult
import app.result.Result2.SuccessResult
import app.result.ValueState
import app.result.ValueState.ErrorState
import app.result.ValueState.NotSetState
import app.result.ValueState.SuccessState
import app.result.map
import gridsettings2.GridSettingConfigSetStates
import gridsettings2.GridSettingConfigState
import gridsettings2.toConfigState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class UniverseStateStoreImpl : ScreenActions {
    /**
     * Starts empty, and applySelection treats a component without an entry as NotSetState.
     */
    private val state = MutableStateFlow<Map<ComponentId, ValueState<GridSettingConfigState>>>(emptyMap())

    override val stateFlow: MutableStateFlow<Map<ComponentId, ValueState<GridSettingConfigState>>>
        get() = state

    override suspend fun reset() {
        state.update { emptyMap() }
    }

    override suspend fun applySelection(componentId: ComponentId, result: Result2<GridSettingConfig>) {
        state.update { map ->
            val current = map[componentId] ?: NotSetState
            // Copies the old map first, so the put below replaces only this component's entry.
            buildMap {
                putAll(map)
                // An error keeps the previous config value next to the reason. For example, a
                // failed reload for component A still holds A's last config.
                when (result) {
                    is ErrorResult -> put(
                        componentId,
                        ErrorState(result.reason, current.value),
                    )

                    is SuccessResult -> put(
                        componentId,
                        SuccessState(
                            value = result.value.toConfigState(
                                // Keeps the set states of the previous config, if there was one.
                                current.value?.let {
                                    GridSettingConfigSetStates(
                                        it.gridSettingCodeId.setState,
                                        it.gridSettingTypeId.setState,
                                        it.gridSettingPhaseId.setState,
                                    )
                                } ?: GridSettingConfigSetStates.DEFAULT,
                            ),
                        ),
                    )
                }
            }
        }
    }

    override suspend fun submitDetails(
        componentId: ComponentId,
        config: GridSettingConfig,
        setStates: GridSettingConfigSetStates,
    ) {
        state.update { map ->
            buildMap {
                putAll(map)
                // Overwrites any earlier state, including an error, with the given config and the
                // set states chosen by the caller.
                put(componentId, SuccessState(config.toConfigState(setStates)))
            }
        }
    }

    override suspend fun clearError() {
        // Applies UniverseConfigStateMapper to every entry through ValueState.map, so each held
        // config ends up with AutoSet code, type and phase states.
        state.update { result ->
            result.mapValues { it.value.map(UniverseConfigStateMapper()) }
        }
    }
}
