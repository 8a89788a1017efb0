package app.di2

import app.auth.repository.AuthRepository
import app.holder2.DocumentHolder

/**
 * Factory for creating DocumentHolder instances
 * Dependencies: AuthRepository
 */
class DeviceListViewModelFactory : Function2<xn.a_2, un.a_2, DocumentHolder> {
    /**
     * The AuthRepository is resolved without a qualifier, the same binding that
     * ConnectionStateFactory2 uses.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): DocumentHolder {
        val authRepository = scope.b(AuthRepository::class, null) as AuthRepository
        return DocumentHolder(authRepository)
    }
}
