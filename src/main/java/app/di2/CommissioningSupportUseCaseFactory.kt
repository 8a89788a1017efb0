/*
 * Supplies Koin with a CheckCommissioningSupportedUseCase built from a CoreRepository and a
 * UniverseStateSource, both taken from the scope passed to invoke.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.CoreRepository
import app.universe.state2.UniverseStateSource

/**
 * Matches Koin's definition type, a function from a scope and its parameters to the instance, and
 * holds no state of its own.
 */
class CommissioningSupportUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CheckCommissioningSupportedUseCase> {
    /**
     * Every call creates a fresh use case. If a lookup yields an object of another type, the cast
     * throws ClassCastException before the constructor runs, and a failure in the first lookup
     * stops the second from running.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): CheckCommissioningSupportedUseCase {
        // CoreRepository is resolved with parameters, UniverseStateSource by class with a null qualifier;
        // the constructor expects this order.
        return CheckCommissioningSupportedUseCase(
            scope.get(
                ClassReferenceHelper.classReference(
                    scope,
                    "\$this\$factory",
                    parameters,
                    "it",
                    CoreRepository::class.java
                ), null
            ) as CoreRepository,
            scope.get(UniverseStateSource::class, null) as UniverseStateSource
        )
    }
}
