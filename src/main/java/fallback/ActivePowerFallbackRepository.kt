package fallback

import app.apierror.Resource
import app.device2.GarvaVoRequestType
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import app.state.model.ModeState
import kotlinx.coroutines.flow.Flow

/**
 * The device's active power fallback twin of version 3 (`GmsGarvaVoRepositoryV3Impl`; used by the
 * fallback use cases and their Koin factories): its options and data, kept until [reset], and the write of a mode.
 */
interface ActivePowerFallbackRepository {
    fun reset()

    fun setGmsGarvaVoData(activePowerRequestData: ModeState, componentId: GarvaVoRequestType.ComponentId): Flow<Resource<Unit>>

    fun observeOptions(forceRefresh: Boolean): Flow<Resource<GmsGarvaVoOptions>>

    fun observeData(forceRefresh: Boolean): Flow<Resource<GmsGarvaVoData>>
}
