/*
 * Koin definition lambda that builds FailureDiagnosisViewModel from two holders resolved by type
 * without a qualifier: PlantSourceHolder as source and PlantHolder as repository. Parameters are
 * ignored.
 */
package app.di2

import de.telnevio.installer.features.service.failure.viewmodel.FailureDiagnosisViewModel
import ui.state.holders.PlantHolder
import ui.state.holders.PlantSourceHolder

val FailureDiagnosisViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    FailureDiagnosisViewModel(
        source = scope.get(PlantSourceHolder::class, null) as PlantSourceHolder,
        repository = scope.get(PlantHolder::class, null) as PlantHolder,
    )
}
