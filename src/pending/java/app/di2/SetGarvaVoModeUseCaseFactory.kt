package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.SetGarvaVoModeUseCase
import fallback.ActivePowerFallbackRepository
import app.featurerepository.FeatureRepository
import eldetor.EldeTorRepository

/**
 * Builds a SetGarvaVoModeUseCase from three repositories, a subset of those the
 * enriched fallback config use case receives. The second parameter is unused.
 */
object SetGarvaVoModeUseCaseFactory : Function2<xn.a_2, un.a_2, SetGarvaVoModeUseCase> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): SetGarvaVoModeUseCase =
        SetGarvaVoModeUseCase(
            eldeTorRepository = p1.b(EldeTorRepository::class, null),
            garvaVoRepository = p1.b(ActivePowerFallbackRepository::class, null),
            featureRepository = p1.b(FeatureRepository::class, null),
        )
}
