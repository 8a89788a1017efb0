package store

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import reactivepower.mode.ReactivePowerMode
import torrilor.GmsReactivePowerMetaData
import torrilor.GmsReactivePowerMetaOptions

/**
 * The meta twin's reactive power repository (implemented by
 * `GmsReactivePowerMetaRepositoryV2Impl`; the meta configuration use case reads the data and
 * options, the meta screen writes the mode).
 */
interface DeviceListStore {

    fun reset()

    fun getOptionsState(forceRefresh: Boolean): Flow<Resource<GmsReactivePowerMetaOptions>>

    fun getDataState(forceRefresh: Boolean): Flow<Resource<GmsReactivePowerMetaData>>

    fun setGmsReactivePowerFeedInMode(mode: ReactivePowerMode.ModeOption): Flow<Resource<Unit>>
}
