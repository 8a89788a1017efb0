/*
 * Koin definition lambda that builds ResponseHolderB with the scope's PasswordActions as
 * passwordRepository, the same dependency ConnectionCheckUseCaseFactory resolves.
 */
package app.di2

import app.device.repository.PasswordActions
import pritarex.ResponseHolderB

val ConnectionObserverUseCaseFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    ResponseHolderB(passwordRepository = scope.get(PasswordActions::class, null) as PasswordActions)
}
