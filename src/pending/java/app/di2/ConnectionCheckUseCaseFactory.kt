/*
 * Koin definition lambda that builds ResponseHolderA with the scope's PasswordActions as
 * passwordRepository and ignores parameters.
 */
package app.di2

import app.device.repository.PasswordActions
import pritarex.ResponseHolderA

val ConnectionCheckUseCaseFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    ResponseHolderA(passwordRepository = scope.get(PasswordActions::class, null) as PasswordActions)
}
