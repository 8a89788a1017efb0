/*
 * Builds a FailureReportViewModel for Koin from five use cases covering plants, GarreLix, device
 * data, detailed errors and stakeholders, each taken from the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.failure_report.interactor.GetDeviceDataUseCase
import de.telnevio.domain.failure_report.interactor.GetGarreLixUseCase
import de.telnevio.domain.plants.interactors.GetPlantsUseCase
import de.telnevio.domain.plants.interactors.GetStakeholderUseCase
import de.telnevio.domain.service.interactor.GetDetailedErrorUseCase
import de.telnevio.installer.features.failure_report.viewmodel.FailureReportViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The arguments are passed by position and must follow the constructor's parameter order; the
 * definition parameters are ignored.
 */
internal val FailureReportViewModelDefinition: (Scope, DefinitionParameters) -> FailureReportViewModel = { scope, _ ->
    FailureReportViewModel(
        scope.get<GetPlantsUseCase>(),
        scope.get<GetGarreLixUseCase>(),
        scope.get<GetDeviceDataUseCase>(),
        scope.get<GetDetailedErrorUseCase>(),
        scope.get<GetStakeholderUseCase>()
    )
}
