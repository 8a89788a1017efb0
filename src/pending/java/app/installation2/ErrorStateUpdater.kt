/*
 * A callback that ignores its string argument and sets the repository's connection state to
 * LostState through an atomic flow update.
 */
package app.installation2

import app.connection.state.ConnectionState
import de.telnevio.data.device_installation_universe.repository.DeviceConnectionRepositoryImpl
import kotlinx.coroutines.flow.update

class ErrorStateUpdater(val repository: DeviceConnectionRepositoryImpl) : (String) -> Unit {
    override fun invoke(value: String) { repository.connectionState.update { ConnectionState.LostState } }
}
