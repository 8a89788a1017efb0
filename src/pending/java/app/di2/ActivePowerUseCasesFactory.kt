/*
 * Supplies ActivePowerUseCases to Koin from the ConnectionRegistry in the calling scope.
 */
package app.di2

import activepower.ActivePowerUseCases
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.ConnectionRegistry

/**
 * Stateless Koin definition function.
 */
class ActivePowerUseCasesFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ActivePowerUseCases> {
    /**
     * p1 is the scope and p2 the lookup parameters.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ActivePowerUseCases {
        // A new instance is created per call; a wrongly typed result fails the cast.
        return ActivePowerUseCases(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ConnectionRegistry::class.java), null) as ConnectionRegistry)
    }
}
