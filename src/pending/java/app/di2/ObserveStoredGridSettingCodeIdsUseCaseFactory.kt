package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Factory for ObserveStoredGridSettingCodeIdsUseCase, which depends only on ResetRepository.
 */
class ObserveStoredGridSettingCodeIdsUseCaseFactory() :
    Function2<xn.a_2, un.a_2, ObserveStoredGridSettingCodeIdsUseCase> {
    override fun invoke(
        p1: xn.a_2,
        p2: un.a_2
    ): ObserveStoredGridSettingCodeIdsUseCase {
        // ResetRepository is resolved from p1 with p2 and cast; a missing binding fails inside
        // p1.b before the cast.
        return ObserveStoredGridSettingCodeIdsUseCase(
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
