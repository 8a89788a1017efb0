/*
 * Keeps the last known backup type and offered types as two state flows that start at
 * ValueState.NotSet. Each read or write result is folded into the flow's previous state through
 * GcStateMapper; observers get the latest state at once and then each later distinct one; reset
 * puts both back to NotSet.
 */
package batterybackupcache

import app.battery2.TalviDorData
import app.battery2.TalviDorOptions
import app.device.GcStateMapper
import app.result.Result2
import app.result.ValueState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The device's battery backup type and the types it offers, as last read or written during the
 * installation (for TalviDorRepositoryV2Impl; as RapidShutdownCacheDataSource).
 */
class TalviDorCacheDataSource {
    private val current = MutableStateFlow<ValueState<TalviDorData>>(ValueState.NotSet)
    private val options = MutableStateFlow<ValueState<TalviDorOptions>>(ValueState.NotSet)

    fun observeCurrentTalviDor(): Flow<ValueState<TalviDorData>> = current

    fun observeTalviDorOptions(): Flow<ValueState<TalviDorOptions>> = options

    /**
     * The cast to a generic ValueState cannot be checked at run time because of type erasure, so
     * the suppression only hides that warning.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateCacheState(result: Result2<TalviDorData>) {
        current.update { GcStateMapper.map(it, result) as ValueState<TalviDorData> }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateOptionsCacheState(result: Result2<TalviDorOptions>) {
        options.update { GcStateMapper.map(it, result) as ValueState<TalviDorOptions> }
    }

    fun reset() {
        current.value = ValueState.NotSet
        options.value = ValueState.NotSet
    }
}
