/*
 * Keeps the PCC configuration in one MutableStateFlow that starts as NotSetState. It is replaced
 * by reset, by request results and by direct sets.
 */
package app.universe.cache

import de.telnevio.apps.android.universe.cache.UniverseValueState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pcc.PccConfig
import pcc.config.PccConfigState
import result.Result
import app.result.ValueState

/**
 * Holds the PCC configuration state in memory.
 */
internal class UniverseStateHolder : EnergyMeterCacheDataSource {

    override val stateFlow = MutableStateFlow<ValueState<PccConfigState>>(ValueState.NotSetState)

    override fun reset() {
        stateFlow.update { ValueState.NotSetState }
    }

    override fun updateRequestState(requestState: Result<PccConfig>) {
        // update may rerun this lambda if another writer changed the value meanwhile, so it must
        // stay free of side effects. An error keeps the previous value next to the reason. A
        // success keeps the earlier setState, or AutoSet when there was none.
        stateFlow.update { original ->
            when (requestState) {
                is Result.ErrorResult -> ValueState.ErrorState(
                    requestState.reason,
                    original.value
                )

                is Result.SuccessResult -> ValueState.SuccessState(
                    PccConfigState(UniverseValueState(
                        requestState.value,
                        original.value?.pccConfig?.setState ?: UniverseValueState.SetState.AutoSet
                    ))
                )
            }
        }
    }

    /**
     * Replaces the state outright and stores the given set state as is, including null.
     */
    override fun setPccConfig(pccConfig: PccConfig, state: UniverseValueState.SetState?) {
        stateFlow.update { ValueState.SuccessState(PccConfigState(UniverseValueState(pccConfig, state))) }
    }
}
