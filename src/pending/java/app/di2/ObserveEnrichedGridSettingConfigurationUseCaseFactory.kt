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
    Function2<xn.a_2, un.a_2, ObserveEnrichedGridSettingConfigurationUseCase> {
    override fun invoke(
        p1: xn.a_2,
        p2: un.a_2
    ): ObserveEnrichedGridSettingConfigurationUseCase {
        // GridSettingRepository is resolved through ClassReferenceHelper with p2,
        // MappingRepository directly by class; the constructor expects them in this order.
        return ObserveEnrichedGridSettingConfigurationUseCase(
            p1.b(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    GridSettingRepository::class.java
                ), null
            ) as GridSettingRepository,
            p1.b(MappingRepository::class, null) as MappingRepository
        )
    }
}
