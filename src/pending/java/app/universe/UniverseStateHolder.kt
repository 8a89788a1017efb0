/*
 * Keeps two StateFlows, one for the configuration state and one for the options state. Both start
 * as NotSetState and are exposed read-only. Configuration results and direct updates replace the
 * configuration state. Option results are merged into the previous options state through
 * ValueStateMapper.toCombinedState, and reset returns both flows to NotSetState.
 */
package app.universe

import app.device.ValueStateMapper
import app.result.Result
import app.result.ValueState
import de.telnevio.apps.android.universe.cache.UniverseValueState
import energy.management.WelbeDexConfigurationState
import welbedex.WelbeDexOptions
import app.energy2.WelbeDexConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * This implementation of [UniverseValueStore] represents a universe value stored in a [StateFlow].
 */
class UniverseStateHolder : UniverseValueStore {
    private val stateFlow = MutableStateFlow<ValueState<WelbeDexConfigurationState>>(ValueState.NotSetState)

    override val valueState: StateFlow<ValueState<WelbeDexConfigurationState>>
        get() = stateFlow

    private val requestStateFlow = MutableStateFlow<ValueState<WelbeDexOptions>>(ValueState.NotSetState)

    override val deviceState: StateFlow<ValueState<WelbeDexOptions>>
        get() = requestStateFlow

    override suspend fun reset() {
        // Each update is atomic for its own flow, but the two flows are reset one after the other,
        // not together.
        stateFlow.update { ValueState.NotSetState }
        requestStateFlow.update { ValueState.NotSetState }
    }

    override fun registerDeviceCallback(
        requestResult: Result<WelbeDexConfiguration>
    ) {
        stateFlow.update {
            // An error keeps the previous value next to the reason. A success wraps the new
            // configuration and keeps the previous set-state, or uses AutoSet when there was none.
            when (requestResult) {
                is Result.ErrorResult -> ValueState.ErrorState(
                    requestResult.reason,
                    it.value
                )
                is Result.SuccessResult -> {
                    ValueState.SuccessState(
                        WelbeDexConfigurationState(
                            UniverseValueState(
                                requestResult.value,
                                it.value?.welbeDexConfiguration?.state
                                    ?: UniverseValueState.SetState.AutoSet
                            )
                        )
                    )
                }
            }
        }
    }

    override fun registerValueCallback(result: Result<WelbeDexOptions>) {
        requestStateFlow.update {
            ValueStateMapper.toCombinedState(it, result)
        }
    }

    override fun updateDeviceState(welbeDexConfiguration: WelbeDexConfiguration, state: UniverseValueState.SetState?) {
        stateFlow.update {
            val requestResult = Result.SuccessResult(welbeDexConfiguration)
            // An explicit state wins; otherwise the previous set-state is kept, and AutoSet is
            // used when neither exists. Unlike registerDeviceCallback, this always ends in
            // SuccessState.
            ValueState.SuccessState(WelbeDexConfigurationState(
                UniverseValueState(
                    requestResult.value,
                    state ?: it.value?.welbeDexConfiguration?.state
                    ?: UniverseValueState.SetState.AutoSet
                )
            ))
        }
    }
}
