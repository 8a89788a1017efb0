/*
 * Holds the system size and its option in memory as two independent state flows, each null until
 * set. A setter pushes its value to observers of the matching flow, and reset clears both back to
 * null.
 */
package de.telnevio.data.device_installation_universe.datasource.portal.registration.systemsize

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import systemsizecache.SystemSizeInputConfigCacheDataSource

class SystemSizeInputConfigCacheDataSourceImpl : SystemSizeInputConfigCacheDataSource {
    private val systemSizeFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val systemSizeOptionFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Clears both values, so current and later observers see null again.
     */
    override suspend fun reset() {
        systemSizeFlow.value = null
        systemSizeOptionFlow.value = null
    }

    override fun setSystemSizeOption(value: String) {
        systemSizeOptionFlow.value = value
    }

    override fun observeSystemSize(): StateFlow<String?> = systemSizeFlow

    override fun setSystemSize(value: String) {
        systemSizeFlow.value = value
    }

    override fun observeSystemSizeOption(): StateFlow<String?> = systemSizeOptionFlow
}
