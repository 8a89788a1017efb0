package device

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's account.
 */
interface UserRepository {
    /** Reads the current user from the backend. */
    fun readCurrent(): Flow<Resource<Any>>
}
