package app.di2

import de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel.HistoryEnergyViewModel
import valnevia.ValneViaRepository

/**
 * Builds HistoryEnergyViewModel around the ValneViaRepository resolved from the scope.
 */
val HistoryEnergyViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    HistoryEnergyViewModel(
        repository = scope.get(ValneViaRepository::class, null) as ValneViaRepository,
    )
}
