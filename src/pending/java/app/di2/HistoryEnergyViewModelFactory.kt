package app.di2

import de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel.HistoryEnergyViewModel
import valnevia.ValneViaRepository

/**
 * Builds HistoryEnergyViewModel around the ValneViaRepository resolved from the scope.
 */
val HistoryEnergyViewModelFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    HistoryEnergyViewModel(
        repository = scope.b(ValneViaRepository::class, null) as ValneViaRepository,
    )
}
