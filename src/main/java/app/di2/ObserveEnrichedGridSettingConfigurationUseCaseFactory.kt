package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import mapping.repository.MappingRepository

/**
 * Factory for ObserveEnrichedGridSettingConfigurationUseCase.
 */
class ObserveEnrichedGridSettingConfigurationUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveEnrichedGridSettingConfigurationUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): ObserveEnrichedGridSettingConfigurationUseCase {
        // GridSettingRepository is resolved through ClassReferenceHelper with p2,
        // MappingRepository directly by class; the constructor expects them in this order.
        return ObserveEnrichedGridSettingConfigurationUseCase(
            p1.get(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    GridSettingRepository::class.java
                ), null
            ) as GridSettingRepository,
            p1.get(MappingRepository::class, null) as MappingRepository
        )
    }
}
