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
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveStoredGridSettingTypeIdsUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): ObserveStoredGridSettingTypeIdsUseCase {
        // Resolves ResetRepository with p2 as lookup parameters, then casts unchecked to the
        // declared type.
        return ObserveStoredGridSettingTypeIdsUseCase(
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
