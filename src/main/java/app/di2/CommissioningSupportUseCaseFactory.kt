package app.di2

import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.CoreRepository
import app.universe.state2.UniverseStateSource

/**
 * Factory for CheckCommissioningSupportedUseCase.
 */
class CommissioningSupportUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CheckCommissioningSupportedUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): CheckCommissioningSupportedUseCase {
        // CoreRepository is resolved with p2, UniverseStateSource by class with a null qualifier;
        // the constructor expects this order.
        return CheckCommissioningSupportedUseCase(
            p1.get(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    CoreRepository::class.java
                ), null
            ) as CoreRepository,
            p1.get(UniverseStateSource::class, null) as UniverseStateSource
        )
    }
}
