package app.di2

import app.auth.repository.AuthRepository
import app.installer.wiring.SourceHolder

/**
 * Factory for creating SourceHolder instances
 * Dependencies: AuthRepository
 */
class ConnectionStateFactory2 : Function2<xn.a_2, un.a_2, SourceHolder> {
    /**
     * The AuthRepository is resolved without a qualifier, and DeviceListViewModelFactory resolves
     * that same binding.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): SourceHolder {
        val authRepository = scope.b(AuthRepository::class, null) as AuthRepository
        return SourceHolder(authRepository)
    }
}
