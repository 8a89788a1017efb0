/*
 * Wires a CustomerSendResultsViewModel for Koin from eight use cases and a StringProvider, all
 * resolved from the scope when the definition runs. The use cases cover contact, calculation data,
 * templates and their download, planning-project creation, image storage, the cached username and
 * project-data deletion.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.CreatePlanningProjectUseCase
import de.telnevio.domain.customer.interactor.DeleteProjectPlanningDataUseCase
import de.telnevio.domain.customer.interactor.DownloadCustomerTemplatesUseCase
import de.telnevio.domain.customer.interactor.GetCustomerCalculationDataUseCase
import de.telnevio.domain.customer.interactor.GetCustomerContactUseCase
import de.telnevio.domain.customer.interactor.GetCustomerTemplatesUseCase
import de.telnevio.domain.customer.interactor.StorePlanningProjectImagesUseCase
import de.telnevio.domain.provider.StringProvider
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.features.customer.viewmodel.CustomerSendResultsViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The arguments are passed by position, so this order must track the constructor. If any of the
 * nine types has no registration, scope.get throws and the view model cannot be created.
 */
internal val CustomerSendResultsViewModelDefinition: (Scope, DefinitionParameters) -> CustomerSendResultsViewModel = { scope, _ ->
    CustomerSendResultsViewModel(
        scope.get<GetCustomerContactUseCase>(),
        scope.get<GetCustomerCalculationDataUseCase>(),
        scope.get<GetCustomerTemplatesUseCase>(),
        scope.get<DownloadCustomerTemplatesUseCase>(),
        scope.get<CreatePlanningProjectUseCase>(),
        scope.get<StorePlanningProjectImagesUseCase>(),
        scope.get<GetCachedUsernameUseCase>(),
        scope.get<DeleteProjectPlanningDataUseCase>(),
        scope.get<StringProvider>()
    )
}
