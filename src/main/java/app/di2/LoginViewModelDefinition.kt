package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the entry activity's view model (LoginModule registers it as a Factory under the name loginui.LoginViewModel).
 */
class LoginViewModelDefinition : Function2<Scope, ParametersHolder, entryscreen.EntryViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): entryscreen.EntryViewModel = entryscreen.EntryViewModel()
}
