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
     * The second parameter is never read. Each repository is requested by its class with null as
     * the second argument.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ObserveEnrichedGarvaVoConfigUseCase =
        ObserveEnrichedGarvaVoConfigUseCase(
            eldeTorRepository = p1.get(EldeTorRepository::class, null),
            garvaVoRepository = p1.get(ActivePowerFallbackRepository::class, null),
            featureRepository = p1.get(FeatureRepository::class, null),
            listLoader = p1.get(ListLoader::class, null),
        )
}
