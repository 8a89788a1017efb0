package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteAllContactUseCase
import de.telnevio.domain.customer.interactor.DeleteConsumptionUIDataUseCase
import de.telnevio.domain.customer.interactor.GetConsDataInSharedPrefsUseCase
import de.telnevio.domain.customer.interactor.GetCustomerContactUseCase
import de.telnevio.domain.customer.interactor.GetCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.GetPlantLocationUseCase
import de.telnevio.domain.customer.interactor.SaveConsumptionDetailsUseCase
import de.telnevio.domain.customer.interactor.StoreConsDataInSharedPrefsUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerContactUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerImageUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.StorePlantLocationUseCase
import de.telnevio.domain.login.interactors.LoginUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import org.koin.dsl.module

/**
 * Empty module: no view models are registered here, so anything that asks Koin for a view model
 * must be registered in some other loaded module, or resolution fails at runtime.
 */
val vmModule = module {
}

/**
 * Every use case is a factory, so each injection builds a new instance; none holds state shared
 * across screens.
 */
val useCaseModule = module {
    // Both dependencies are resolved by type, so each needs exactly one matching Koin definition
    // or startup resolution fails.
    factory {
        LoginUseCase(
            get(),
            get()
        )
    }
    factory {
        GetCachedUsernameUseCase(
            get()
        )
    }
    factory {
        SaveConsumptionDetailsUseCase(
            get()
        )
    }
    // Each single get() resolves the use case's one constructor dependency by type from another
    // loaded module.
    factory {
        StoreConsDataInSharedPrefsUseCase(
            get()
        )
    }
    factory {
        GetConsDataInSharedPrefsUseCase(
            get()
        )
    }
    factory {
        DeleteConsumptionUIDataUseCase(
            get()
        )
    }
    factory {
        StoreCustomerContactUseCase(
            get()
        )
    }
    factory {
        GetCustomerContactUseCase(
            get()
        )
    }
    factory {
        DeleteAllContactUseCase(
            get()
        )
    }
    factory {
        StorePlantLocationUseCase(
            get()
        )
    }
    factory {
        StoreCustomerRooftopUseCase(
            get()
        )
    }
    factory {
        StoreCustomerImageUseCase(
            get()
        )
    }
    factory {
        GetPlantLocationUseCase(
            get()
        )
    }
    factory {
        GetCustomerRooftopUseCase(
            get()
        )
    }
}
