package app.di2

import de.telnevio.domain.login.GetUserIdUseCase
import kotlin.jvm.functions.Function2
import currentuser.CurrentUserRepository

/**
 * Builds GetUserIdUseCase from the CurrentUserRepository resolved in the given scope, no
 * qualifier.
 */
class GetUserIdUseCaseFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = GetUserIdUseCase(
        currentUserRepository = koinScope.b(CurrentUserRepository::class, null) as CurrentUserRepository,
    )
}
