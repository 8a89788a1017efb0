package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.ObservePowerSelectOptionsUseCase
import app.powerselect.repository.PowerSelectRepository

/**
 * Builds ObservePowerSelectOptionsUseCase from the same PowerSelectRepository lookup as the
 * configuration use case.
 */
class ObservePowerSelectOptionsUseCaseFactory() : Function2<xn.a_2, un.a_2, ObservePowerSelectOptionsUseCase> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ObservePowerSelectOptionsUseCase {
        return ObservePowerSelectOptionsUseCase(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository)
    }
}
