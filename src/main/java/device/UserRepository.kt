package device

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's account.
 */
interface UserRepository {
    /** Reads the current user from the backend. */
    fun readCurrent(): Flow<Resource<Any>>

    /** The state of reading the current user (LoginUseCase waits while it is Loading). */
    fun observe(): Flow<Resource<Unit>> = readCurrent().map { resource ->
        when (resource) {
            is Resource.Loading -> Resource.Loading()
            is Resource.Success -> Resource.Success(Unit)
            is Resource.Empty -> Resource.Empty()
            is Resource.Error -> Resource.Error(resource.reason, resource.throwable)
        }
    }
}
