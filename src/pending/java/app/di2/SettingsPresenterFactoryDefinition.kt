/*
 * Creates a new SettingsPresenter around the ActivePowerPercentApi resolved from the scope,
 * ignoring caller parameters.
 */
package app.di2

import app.activepower.api.ActivePowerPercentApi
import holder.SettingsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsPresenterFactoryDefinition : Function2<Scope, ParametersHolder, SettingsPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SettingsPresenter {
        // The API is looked up by type with no qualifier, and a new presenter is built on each
        // invocation.
        val activePowerPercentApi = scope.get<ActivePowerPercentApi>(ActivePowerPercentApi::class, null)

        return SettingsPresenter(activePowerPercentApi)
    }
}
