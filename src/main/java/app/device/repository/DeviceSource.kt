/*
 * Exposes a flow of SystemSizeInputConfig and suspend calls that refresh, save or delete items by
 * id.
 */
package app.device.repository

import app.model.power.SystemSizeInputConfig

interface DeviceSource {
    val itemsFlow: kotlinx.coroutines.flow.Flow<SystemSizeInputConfig>
    suspend fun refresh()
    suspend fun saveItem(id: String)
    suspend fun deleteItem(id: String)
}
