package devicescache

import app.device.GcStateMapper
import app.result.Result2
import app.result.ValueState
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The device list last read from (or written to) the plant's device, for the running installation. */
class DevicesCacheDataSource {
    private val state = MutableStateFlow<ValueState<DeviceList>>(ValueState.NotSet)

    fun observeDeviceList(): Flow<ValueState<DeviceList>> = state

    @Suppress("UNCHECKED_CAST")
    suspend fun updateCacheState(result: Result2<DeviceList>) {
        state.update { GcStateMapper.map(it, result) as ValueState<DeviceList> }
    }

    suspend fun reset() {
        state.value = ValueState.NotSet
    }
}
