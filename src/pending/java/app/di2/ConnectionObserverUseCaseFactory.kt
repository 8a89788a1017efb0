package app.di2

import app.device.repository.PasswordActions
import pritarex.ResponseHolderB

/**
 * Builds ResponseHolderB on the PasswordActions resolved from the scope.
 */
val ConnectionObserverUseCaseFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    ResponseHolderB(passwordRepository = scope.b(PasswordActions::class, null) as PasswordActions)
}
