package app.device.repository

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The remote configuration's fetch as a state to observe (app.adapter.StateAdapter over the data
 * source's fetchAndActivate): Loading, then Success once the fetched values are current, or Error.
 */
interface StateObserver {
    fun observeState(): Flow<Resource<Unit>>
}
