package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingTypeIdsUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Factory for ObserveStoredGridSettingTypeIdsUseCase; it uses the same single ResetRepository
 * lookup as the code-ids factory.
 */
class ObserveStoredGridSettingTypeIdsUseCaseFactory() :
    Function2<xn.a_2, un.a_2, ObserveStoredGridSettingTypeIdsUseCase> {
    override fun invoke(
        p1: xn.a_2,
        p2: un.a_2
    ): ObserveStoredGridSettingTypeIdsUseCase {
        // Resolves ResetRepository with p2 as lookup parameters, then casts unchecked to the
        // declared type.
        return ObserveStoredGridSettingTypeIdsUseCase(
            p1.b(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    ResetRepository::class.java
                ), null
            ) as ResetRepository
        )
    }
}
