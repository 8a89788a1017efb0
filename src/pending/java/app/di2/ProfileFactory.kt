package app.di2

import app.settings.api.SettingsRepository
import solrolio.SolroLioUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds a SolroLioUseCase over the SettingsRepository resolved from the
 * scope.
 */
class ProfileFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<SettingsRepository>(SettingsRepository::class, null)
        return SolroLioUseCase(repository)
    }
}
