package app.di2

import de.telnevio.installer.features.customer.viewmodel.CustomerCreationContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// ViewModels
val customerCreationContactViewModel: Scope.(ParametersHolder) -> CustomerCreationContactViewModel = {
        CustomerCreationContactViewModel(get(), get(), get(), get())
    }
