/*
 * Keeps the device info as a state flow that starts at NotSet; updateCacheState folds each read
 * result into the current state through GcStateMapper, and reset returns it to NotSet.
 */
package deviceinfo

import app.device.GcStateMapper
import app.result.Result2
import app.result.ValueState
import devicemodel.DeviceInfoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The device info last read from the plant's device, for the running installation. */
class DeviceInfoCacheDataSource {
    private val state = MutableStateFlow<ValueState<DeviceInfoModel>>(ValueState.NotSet)

    fun observeDeviceInfo(): Flow<ValueState<DeviceInfoModel>> = state

    @Suppress("UNCHECKED_CAST")
    suspend fun updateCacheState(result: Result2<DeviceInfoModel>) {
        // update reruns the mapping if another caller changed the state in the meantime.
        state.update { GcStateMapper.map(it, result) as ValueState<DeviceInfoModel> }
    }

    suspend fun reset() {
        state.value = ValueState.NotSet
    }
}
