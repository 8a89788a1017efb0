package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.ObservePowerSelectConfigurationUseCase
import app.powerselect.repository.PowerSelectRepository

/**
 * Builds ObservePowerSelectConfigurationUseCase from the PowerSelectRepository resolved from p1
 * with p2 as the lookup parameters.
 */
class ObservePowerSelectConfigurationUseCaseFactory() : Function2<xn.a_2, un.a_2, ObservePowerSelectConfigurationUseCase> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ObservePowerSelectConfigurationUseCase {
        return ObservePowerSelectConfigurationUseCase(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository)
    }
}
