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
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SetGarvaVoModeUseCase =
        SetGarvaVoModeUseCase(
            setFallbackUseCase = scope.get(EldeTorRepository::class, null),
            resetFallbackUseCase = scope.get(ActivePowerFallbackRepository::class, null),
            supportedFeatureRepository = scope.get(FeatureRepository::class, null),
        )
}
