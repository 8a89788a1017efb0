/*
 * Constructs CustomerCreationRoofDetailViewModel from fourteen positional get() calls, each
 * resolved by its constructor parameter's type, so all fourteen types need bindings.
 */
package app.di2

import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val customerCreationRoofDetailViewModel: Scope.(ParametersHolder) -> CustomerCreationRoofDetailViewModel = {
        CustomerCreationRoofDetailViewModel(
            get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(),
        )
    }
