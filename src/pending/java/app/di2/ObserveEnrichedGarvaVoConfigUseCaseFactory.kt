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
object ObserveEnrichedGarvaVoConfigUseCaseFactory : Function2<xn.a_2, un.a_2, ObserveEnrichedGarvaVoConfigUseCase> {
    /**
     * The second parameter is never read. Each repository is requested by its class with null as
     * the second argument.
     */
    override fun invoke(p1: xn.a_2, p2: un.a_2): ObserveEnrichedGarvaVoConfigUseCase =
        ObserveEnrichedGarvaVoConfigUseCase(
            eldeTorRepository = p1.b(EldeTorRepository::class, null),
            garvaVoRepository = p1.b(ActivePowerFallbackRepository::class, null),
            featureRepository = p1.b(FeatureRepository::class, null),
            listLoader = p1.b(ListLoader::class, null),
        )
}
