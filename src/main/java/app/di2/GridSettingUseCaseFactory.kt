package app.di2

import afci.AfciRepository
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.SetGridSettingConfigurationUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Produces SetGridSettingConfigurationUseCase despite the shorter class name.
 */
class GridSettingUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SetGridSettingConfigurationUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): SetGridSettingConfigurationUseCase {
        // GridSettingRepository is resolved with p2 and AfciRepository by class with a null
        // qualifier; the order must match the constructor.
        return SetGridSettingConfigurationUseCase(
            p1.get(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    GridSettingRepository::class.java
                ), null
            ) as GridSettingRepository,
            p1.get(AfciRepository::class, null) as AfciRepository
        )
    }
}
