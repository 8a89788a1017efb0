package app.donut

import de.telnevio.apps.android.api.ApiClient
import de.telnevio.apps.android.api.repository.auth.AuthRepositoryImpl

// Shared factory: kind 0 yields Unit, any other kind builds the auth repository.
class UserAuthFactory(val kind: Int) : () -> Any {
    /**
     * Kind 0 gives Unit, which callers must not treat as a repository.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            else -> AuthRepositoryImpl(ApiClient.userService, ApiClient.userTokenDatasource)
        }
    }
}
