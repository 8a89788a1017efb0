package repository

import adapter.PasswordRepositoryAdapter
import app.device.repository.PasswordRepository
import org.koin.core.scope.Scope

/**
 * Koin definition body selected by [kind]: kind 0 returns the second argument unchanged,
 * any other kind builds a [PasswordRepositoryAdapter] from the scope.
 */
class ServiceFactoryFunction(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The arguments are untyped, so a non-zero kind with a first argument that is not a Scope
     * fails with a ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            // Kind 0 ignores the scope entirely.
            0 -> second
            else -> {
                val scope = first as Scope
                PasswordRepositoryAdapter(scope.get<PasswordRepository>())
            }
        }
}
