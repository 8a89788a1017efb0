package systemsizecache

import kotlinx.coroutines.flow.StateFlow

/**
 * The portal registration's system size as typed (implemented by
 * SystemSizeInputConfigCacheDataSourceImpl): the system size (the peak power, kWp) and its option
 * (the maximum DC power input, kWp); null until entered.
 */
interface SystemSizeInputConfigCacheDataSource {
    suspend fun reset()
    fun setSystemSize(value: String)
    fun observeSystemSize(): StateFlow<String?>
    fun setSystemSizeOption(value: String)
    fun observeSystemSizeOption(): StateFlow<String?>
}
