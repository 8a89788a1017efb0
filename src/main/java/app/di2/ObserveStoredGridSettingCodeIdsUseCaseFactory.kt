package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Factory for ObserveStoredGridSettingCodeIdsUseCase, which depends only on ResetRepository.
 */
class ObserveStoredGridSettingCodeIdsUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveStoredGridSettingCodeIdsUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): ObserveStoredGridSettingCodeIdsUseCase {
        // ResetRepository is resolved from p1 with p2 and cast; a missing binding fails inside
        // p1.b before the cast.
        return ObserveStoredGridSettingCodeIdsUseCase(
            p1.get(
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
