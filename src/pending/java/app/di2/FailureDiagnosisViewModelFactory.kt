package app.di2

import de.telnevio.installer.features.service.failure.viewmodel.FailureDiagnosisViewModel
import ui.state.holders.PlantHolder
import ui.state.holders.PlantSourceHolder

/**
 * Passes PlantSourceHolder as fileDeliveryViewModel and PlantHolder as fileHolder; each cast
 * throws on a type mismatch.
 */
val FailureDiagnosisViewModelFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    FailureDiagnosisViewModel(
        fileDeliveryViewModel = scope.b(PlantSourceHolder::class, null) as PlantSourceHolder,
        fileHolder = scope.b(PlantHolder::class, null) as PlantHolder,
    )
}
