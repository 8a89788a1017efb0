package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Factory for RefreshGridSettingConfigUseCase.
 */
class RefreshGridSettingConfigUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RefreshGridSettingConfigUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): RefreshGridSettingConfigUseCase {
        // The only dependency, GridSettingRepository, is resolved through ClassReferenceHelper
        // with p2 and cast to the expected type.
        return RefreshGridSettingConfigUseCase(
            p1.get(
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
