package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.VerifyConfirmGridSettingUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Factory for VerifyConfirmGridSettingUseCase.
 */
class VerifyConfirmGridSettingUseCaseFactory() :
    Function2<xn.a_2, un.a_2, VerifyConfirmGridSettingUseCase> {
    override fun invoke(
        p1: xn.a_2,
        p2: un.a_2
    ): VerifyConfirmGridSettingUseCase {
        // Its single dependency, GridSettingRepository, is looked up with p2 and cast unchecked to
        // the expected type.
        return VerifyConfirmGridSettingUseCase(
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
