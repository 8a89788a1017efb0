package app.talvatra

import app.model.power.SystemSizeInputConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import systemsizecache.SystemSizeInputConfigCacheDataSource

/**
 * The system size the system size step kept (read by EldeTorActivePowerViewModel):
 * the peak power and its option, the maximum DC power input.
 */
class TalvaTraUseCase(private val cache: SystemSizeInputConfigCacheDataSource) {
    fun systemSizeInputConfig(): Flow<SystemSizeInputConfig> =
        combine(cache.observeSystemSize(), cache.observeSystemSizeOption(), ::SystemSizeInputConfig)
}
