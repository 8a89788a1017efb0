/*
 * Creates a GetUserIdUseCase backed by the scope's CurrentUserRepository, building a new use case
 * on every call to invoke.
 */
package app.di2

import de.telnevio.domain.login.GetUserIdUseCase
import kotlin.jvm.functions.Function2
import currentuser.CurrentUserRepository

class GetUserIdUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = GetUserIdUseCase(
        currentUserRepository = koinScope.get(CurrentUserRepository::class, null) as CurrentUserRepository,
    )
}
