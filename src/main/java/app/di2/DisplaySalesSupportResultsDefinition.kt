/*
 * Builds a DisplaySalesSupportResultsViewModel from two Koin-resolved arguments, each get() taking
 * its type from the constructor parameter in that position.
 */
package app.di2

import de.telnevio.installer.features.customer.viewmodel.DisplaySalesSupportResultsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val displaySalesSupportResultsViewModel: Scope.(ParametersHolder) -> DisplaySalesSupportResultsViewModel = {
        DisplaySalesSupportResultsViewModel(get(), get())
    }
