package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.SetGarvaVoModeUseCase
import fallback.ActivePowerFallbackRepository
import app.featurerepository.FeatureRepository
import eldetor.EldeTorRepository

/**
 * Builds a SetGarvaVoModeUseCase from three repositories, a subset of those the
 * enriched fallback config use case receives. The second parameter is unused.
 */
object SetGarvaVoModeUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SetGarvaVoModeUseCase> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): SetGarvaVoModeUseCase =
        SetGarvaVoModeUseCase(
            setFallbackUseCase = p1.get(EldeTorRepository::class, null),
            resetFallbackUseCase = p1.get(ActivePowerFallbackRepository::class, null),
            supportedFeatureRepository = p1.get(FeatureRepository::class, null),
        )
}
