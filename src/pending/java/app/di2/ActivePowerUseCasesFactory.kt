package app.di2

import activepower.ActivePowerUseCases
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.ConnectionRegistry

/**
 * Builds ActivePowerUseCases from a ConnectionRegistry resolved from p1 using p2 as the lookup
 * parameters.
 */
class ActivePowerUseCasesFactory() : Function2<xn.a_2, un.a_2, ActivePowerUseCases> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ActivePowerUseCases {
        return ActivePowerUseCases(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ConnectionRegistry::class.java), null) as ConnectionRegistry)
    }
}
