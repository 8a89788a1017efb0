package cache

import app.device.GcStateMapper
import app.result.Result2
import app.result.ValueState
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The device's rapid shutdown configuration as last read or written during the installation; the
 * repository's observers read it from here.
 */
class RapidShutdownCacheDataSource {
    private val state = MutableStateFlow<ValueState<NorroRenConfiguration>>(ValueState.NotSet)

    fun observeNorroRenConfiguration(): Flow<ValueState<NorroRenConfiguration>> = state

    @Suppress("UNCHECKED_CAST")
    fun updateCache(result: Result2<NorroRenConfiguration>) {
        state.update { GcStateMapper.map(it, result) as ValueState<NorroRenConfiguration> }
    }

    fun reset() {
        state.value = ValueState.NotSet
    }
}
