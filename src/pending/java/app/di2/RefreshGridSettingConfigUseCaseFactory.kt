package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Factory for RefreshGridSettingConfigUseCase.
 */
class RefreshGridSettingConfigUseCaseFactory() :
    Function2<xn.a_2, un.a_2, RefreshGridSettingConfigUseCase> {
    override fun invoke(
        p1: xn.a_2,
        p2: un.a_2
    ): RefreshGridSettingConfigUseCase {
        // The only dependency, GridSettingRepository, is resolved through ClassReferenceHelper
        // with p2 and cast to the expected type.
        return RefreshGridSettingConfigUseCase(
            p1.b(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    GridSettingRepository::class.java
                ), null
            ) as GridSettingRepository
        )
    }
}
