package app.di2

import gms.SourceHolder
import app.repository.powerfactor.PowerFactorConstantModeRepository

/**
 * Builds SourceHolder on the PowerFactorConstantModeRepository resolved from the scope.
 */
val AppSettingsInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    SourceHolder(repository = scope.b(PowerFactorConstantModeRepository::class, null) as PowerFactorConstantModeRepository)
}
