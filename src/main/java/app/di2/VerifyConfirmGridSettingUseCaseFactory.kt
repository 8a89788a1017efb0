package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.VerifyConfirmGridSettingUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Factory for VerifyConfirmGridSettingUseCase.
 */
class VerifyConfirmGridSettingUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, VerifyConfirmGridSettingUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): VerifyConfirmGridSettingUseCase {
        // Its single dependency, GridSettingRepository, is looked up with p2 and cast unchecked to
        // the expected type.
        return VerifyConfirmGridSettingUseCase(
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
