package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.ObservePowerSelectConfigurationUseCase
import app.powerselect.repository.PowerSelectRepository

/**
 * Builds ObservePowerSelectConfigurationUseCase from the PowerSelectRepository resolved from p1
 * with p2 as the lookup parameters.
 */
class ObservePowerSelectConfigurationUseCaseFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObservePowerSelectConfigurationUseCase> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ObservePowerSelectConfigurationUseCase {
        return ObservePowerSelectConfigurationUseCase(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository)
    }
}
