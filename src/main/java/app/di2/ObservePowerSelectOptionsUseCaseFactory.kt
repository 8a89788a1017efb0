package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.ObservePowerSelectOptionsUseCase
import app.powerselect.repository.PowerSelectRepository

/**
 * Builds ObservePowerSelectOptionsUseCase from the same PowerSelectRepository lookup as the
 * configuration use case.
 */
class ObservePowerSelectOptionsUseCaseFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObservePowerSelectOptionsUseCase> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ObservePowerSelectOptionsUseCase {
        return ObservePowerSelectOptionsUseCase(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository)
    }
}
