package app.di2

import device.DeviceRepository
import app.repository2.InverterHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Builds an InverterHolder from the DeviceRepository resolved from p1 with p2.
 */
class InverterHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, InverterHolder> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): InverterHolder {
        return InverterHolder(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", DeviceRepository::class.java), null) as DeviceRepository)
    }
}
