/*
 * Supplies the container with a new InitializeMetersUseCase each time it is invoked, taking its
 * repository from the scope p1.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.meter.InitializeMetersUseCase
import energymeter.EnergyMeterRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * It holds no fields, so each call depends only on the scope and parameters passed in.
 */
class InitializeMetersUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, InitializeMetersUseCase> {
    /**
     * The null second argument to get means no qualifier is applied to the lookup.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): InitializeMetersUseCase {
        // Builds InitializeMetersUseCase; its only dependency, EnergyMeterRepository, is resolved
        // from p1 with p2 and cast unchecked.
        return InitializeMetersUseCase(
            p1.get(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    EnergyMeterRepository::class.java
                ), null
            ) as EnergyMeterRepository
        )
    }
}
