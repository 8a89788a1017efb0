/*
 * Koin definition lambda that resolves the unqualified PowerFactorConstantModeRepository from the
 * scope and wraps it in a SourceHolder, ignoring parameters.
 */
package app.di2

import gms.SourceHolder
import app.repository.powerfactor.PowerFactorConstantModeRepository

val AppSettingsInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    SourceHolder(scope.get(PowerFactorConstantModeRepository::class, null) as PowerFactorConstantModeRepository)
}
