package app.di2

import activepower.ActivePowerSaveUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.ConnectionRegistry

/**
 * Builds ActivePowerSaveUseCase from the ConnectionRegistry lookup; the cast throws
 * ClassCastException if the container returns another type.
 */
class ActivePowerSaveUseCaseFactory() : Function2<xn.a_2, un.a_2, ActivePowerSaveUseCase> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ActivePowerSaveUseCase {
        return ActivePowerSaveUseCase(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ConnectionRegistry::class.java), null) as ConnectionRegistry)
    }
}
