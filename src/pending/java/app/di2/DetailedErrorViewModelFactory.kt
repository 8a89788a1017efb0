package app.di2

import de.telnevio.installer.features.service.failure.viewmodel.DetailedErrorViewModel
import ui.state.holders.ErrorDetailsRepository

/**
 * Builds DetailedErrorViewModel around the ErrorDetailsRepository resolved from the scope.
 */
val DetailedErrorViewModelFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    DetailedErrorViewModel(
        errorDetailsRepository = scope.b(ErrorDetailsRepository::class, null) as ErrorDetailsRepository,
    )
}
