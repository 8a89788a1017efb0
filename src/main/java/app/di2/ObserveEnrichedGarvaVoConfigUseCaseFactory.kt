/*
 * Supplies a definition that builds the enriched fallback config use case from four unqualified
 * scope lookups and never uses the parameters holder.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.ObserveEnrichedGarvaVoConfigUseCase
import fallback.ActivePowerFallbackRepository
import app.featurerepository.FeatureRepository
import list.loader.ListLoader
import eldetor.EldeTorRepository

/**
 * Builds an ObserveEnrichedGarvaVoConfigUseCase. It takes the same portal
 * registration, fallback and feature repositories as SetGarvaVoModeUseCaseFactory, and
 * adds a ListLoader.
 */
object ObserveEnrichedGarvaVoConfigUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveEnrichedGarvaVoConfigUseCase> {
    /**
     * The instance typed ActivePowerFallbackRepository is passed as garvaVoRepository. Each lookup
     * uses a null qualifier, so only the unqualified definition of each type is taken, and every
     * call builds a new use case.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ObserveEnrichedGarvaVoConfigUseCase =
        ObserveEnrichedGarvaVoConfigUseCase(
            eldeTorRepository = scope.get(EldeTorRepository::class, null),
            garvaVoRepository = scope.get(ActivePowerFallbackRepository::class, null),
            featureRepository = scope.get(FeatureRepository::class, null),
            listLoader = scope.get(ListLoader::class, null),
        )
}
