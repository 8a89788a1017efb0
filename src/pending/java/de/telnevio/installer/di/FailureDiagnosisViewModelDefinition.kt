/*
 * Builds a FailureDiagnosisViewModel for Koin from two use cases resolved out of the scope and
 * passed in constructor order.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.GetProductErrorsUseCase
import de.telnevio.domain.service.interactor.GetProductsUseCase
import de.telnevio.installer.features.service.failure.viewmodel.FailureDiagnosisViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FailureDiagnosisViewModelDefinition : Function2<Scope, DefinitionParameters, FailureDiagnosisViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FailureDiagnosisViewModel {
	    // GetProductsUseCase is resolved the same way in RepairViewModelDefinition, so both view
	    // models get whatever that one definition supplies.
	    val gpuc: GetProductsUseCase = scope.get()
	    val gpeuc: GetProductErrorsUseCase = scope.get()
        return FailureDiagnosisViewModel(gpuc, gpeuc)
    }
}
