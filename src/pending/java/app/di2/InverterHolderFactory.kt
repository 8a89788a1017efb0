package app.di2

import device.DeviceRepository
import app.repository2.InverterHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Builds an InverterHolder from the DeviceRepository resolved from p1 with p2.
 */
class InverterHolderFactory() : Function2<xn.a_2, un.a_2, InverterHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): InverterHolder {
        return InverterHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", DeviceRepository::class.java), null) as DeviceRepository)
    }
}
