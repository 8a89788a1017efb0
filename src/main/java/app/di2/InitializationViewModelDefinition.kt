package app.di2

import de.telnevio.installer.features.login.initialization.InitializationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the InitializationViewModel from the scope: the entry state, the start-up trigger, the
 * token check and the context holder. LoginModule registers it as a Factory.
 */
class InitializationViewModelDefinition : Function2<Scope, ParametersHolder, InitializationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): InitializationViewModel =
        InitializationViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
