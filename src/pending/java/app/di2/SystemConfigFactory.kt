package app.di2

import app.settings.api.SettingsRepository
import solrolio.SolroLioMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds a SolroLioMapper over the SettingsRepository resolved from the
 * scope.
 */
class SystemConfigFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<SettingsRepository>(SettingsRepository::class, null)
        return SolroLioMapper(repository)
    }
}
