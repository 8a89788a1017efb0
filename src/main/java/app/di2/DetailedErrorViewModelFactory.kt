/*
 * Koin definition lambda that builds DetailedErrorViewModel, passing the scope's unqualified
 * ErrorDetailsRepository as its api argument and ignoring parameters.
 */
package app.di2

import de.telnevio.installer.features.service.failure.viewmodel.DetailedErrorViewModel
import ui.state.holders.ErrorDetailsRepository

val DetailedErrorViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    DetailedErrorViewModel(
        api = scope.get(ErrorDetailsRepository::class, null) as ErrorDetailsRepository,
    )
}
