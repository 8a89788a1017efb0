package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.GetEnrichedGridSettingOptionsUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import mapping.repository.MappingRepository

/**
 * Factory for GetEnrichedGridSettingOptionsUseCase; it takes the same two dependencies as the
 * configuration use case.
 */
class GetEnrichedGridSettingOptionsUseCaseFactory() :
    Function2<xn.a_2, un.a_2, GetEnrichedGridSettingOptionsUseCase> {
    override fun invoke(
        p1: xn.a_2,
        p2: un.a_2
    ): GetEnrichedGridSettingOptionsUseCase {
        // The first argument is resolved with p2 and the second with a null qualifier; reordering
        // them would break the constructor call.
        return GetEnrichedGridSettingOptionsUseCase(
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
