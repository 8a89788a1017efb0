package app.di2

import app.device.repository.PasswordActions
import pritarex.ResponseHolderA

/**
 * Builds ResponseHolderA on the PasswordActions resolved from the scope.
 */
val ConnectionCheckUseCaseFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    ResponseHolderA(passwordRepository = scope.b(PasswordActions::class, null) as PasswordActions)
}
