package app.repository.reactivepower

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import kotlinx.coroutines.flow.Flow

/**
 * The abs Q (constant Q in percent) twin's repository (the selection holder
 * reads, `TorriLorFactorAbsQModeCombiner` writes per device; `TorriLorFactorAbsQModeRepositoryV2Impl`
 * implements it).
 */
interface PowerFactorAbsQModeRepository {
    fun observePowerFactorAbsQMode(): Flow<Resource<TorriLorFactorAbsQModeData>>

    fun setTorriLorFactorAbsQModeData(data: TorriLorFactorAbsQModeData, componentIdConfig: ComponentId): Flow<Resource<Unit>>
}
