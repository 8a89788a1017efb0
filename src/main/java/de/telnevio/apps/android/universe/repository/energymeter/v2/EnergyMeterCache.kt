package de.telnevio.apps.android.universe.repository.energymeter.v2

import app.result.Result2
import app.result.ValueState
import app.state.holder.ScreenStateHolder
import kotlinx.coroutines.flow.Flow
import pcc.PccConfig

/** The PCC configuration the holder keeps, as the repository's observers read it. */
@Suppress("UNCHECKED_CAST")
fun ScreenStateHolder<PccConfig>.observePccConfigurationState(): Flow<ValueState<PccConfig>> =
    stateFlow() as Flow<ValueState<PccConfig>>

/** Keeps a read's result in the holder. */
fun ScreenStateHolder<PccConfig>.updateCacheState(result: Result2<PccConfig>) {
    apply(result)
}
