/*
 * Koin factory lambda that builds CustomerSendResultsViewModel by resolving each of its eight
 * constructor arguments from the scope, by the type expected at that position. Each of those types
 * must be registered in the scope.
 */
package app.welbedex

import de.telnevio.installer.features.customer.viewmodel.CustomerSendResultsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CustomerSendResultsViewModelFactory : (Scope, ParametersHolder) -> CustomerSendResultsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomerSendResultsViewModel =
        CustomerSendResultsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
