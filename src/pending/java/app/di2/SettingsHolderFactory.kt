package app.di2

import device.DeviceRepository
import app.repository2.SettingsHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Builds a SettingsHolder from the same DeviceRepository lookup used for ProfileHolder and
 * InverterHolder.
 */
class SettingsHolderFactory() : Function2<xn.a_2, un.a_2, SettingsHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): SettingsHolder {
        return SettingsHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", DeviceRepository::class.java), null) as DeviceRepository)
    }
}
