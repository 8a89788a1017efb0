package app.di2

import de.telnevio.installer.features.plant_profile.viewmodel.SolroLioViewModel
import solrolio.SolroLioMapper
import solrolio.SolroLioRepository
import solrolio.SolroLioUseCase

/**
 * Resolves three bindings from the scope; each cast throws if a binding has another type.
 */
val SolroLioViewModelFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    SolroLioViewModel(
        repository = scope.b(SolroLioRepository::class, null) as SolroLioRepository,
        solroLioMapper = scope.b(SolroLioMapper::class, null) as SolroLioMapper,
        useCase = scope.b(SolroLioUseCase::class, null) as SolroLioUseCase,
    )
}
