/*
 * Koin definition body that resolves the unqualified CurrentUserRepository from the scope and
 * constructs a new GetCurrentUserUseCase over it on each invoke.
 */
package app.di2

import de.telnevio.domain.current_user.interactors.GetCurrentUserUseCase
import currentuser.CurrentUserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class CurrentUserInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val userRepository = scope.get<CurrentUserRepository>(CurrentUserRepository::class, null)
        return GetCurrentUserUseCase(userRepository)
    }
}
