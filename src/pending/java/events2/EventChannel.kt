/*
 * Contract for publishing BackupSettingsState values and exposing their shared flow.
 */
package events2

import kotlinx.coroutines.flow.MutableSharedFlow

interface EventChannel {
    fun offer(state: BackupSettingsState): Boolean
    fun getFlow(): MutableSharedFlow<BackupSettingsState>
    suspend fun emit(state: BackupSettingsState)
}
