/*
 * Provides Koin with an ObservePowerSelectConfigurationUseCase that wraps one
 * PowerSelectRepository from the calling scope.
 */
package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.ObservePowerSelectConfigurationUseCase
import app.powerselect.repository.PowerSelectRepository

/**
 * Builds ObservePowerSelectConfigurationUseCase from the PowerSelectRepository resolved from scope
 * with the call parameters.
 */
class ObservePowerSelectConfigurationUseCaseFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObservePowerSelectConfigurationUseCase> {
    /**
     * Invoked with the requesting scope and its parameters; nothing is kept between calls.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ObservePowerSelectConfigurationUseCase {
        // The cast throws ClassCastException if the resolved object is not a
        // PowerSelectRepository.
        return ObservePowerSelectConfigurationUseCase(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository)
    }
}
