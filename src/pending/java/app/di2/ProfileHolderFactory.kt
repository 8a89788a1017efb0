package app.di2

import device.DeviceRepository
import deviceholder.ProfileHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Builds a ProfileHolder from the DeviceRepository resolved from p1 with p2.
 */
class ProfileHolderFactory() : Function2<xn.a_2, un.a_2, ProfileHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ProfileHolder {
        return ProfileHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", DeviceRepository::class.java), null) as DeviceRepository)
    }
}
