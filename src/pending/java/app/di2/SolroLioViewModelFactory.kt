/*
 * Koin definition lambda that builds SolroLioViewModel from three solrolio dependencies, the
 * repository, the mapper and the use case, each resolved by type without a qualifier. The
 * parameters holder is ignored.
 */
package app.di2

import de.telnevio.installer.features.plant_profile.viewmodel.SolroLioViewModel
import solrolio.SolroLioMapper
import solrolio.SolroLioRepository
import solrolio.SolroLioUseCase

val SolroLioViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    SolroLioViewModel(
        repository = scope.get(SolroLioRepository::class, null) as SolroLioRepository,
        solroLioMapper = scope.get(SolroLioMapper::class, null) as SolroLioMapper,
        useCase = scope.get(SolroLioUseCase::class, null) as SolroLioUseCase,
    )
}
