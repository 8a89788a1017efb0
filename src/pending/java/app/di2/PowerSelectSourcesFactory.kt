package app.di2

import devices.DeviceListRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.PowerSelectSources
import app.powerselect.repository.PowerSelectRepository
import app.settings.SettingsLoader

class PowerSelectSourcesFactory() : Function2<xn.a_2, un.a_2, PowerSelectSources> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): PowerSelectSources {
        // PowerSelectRepository is resolved with p2; SettingsLoader and DeviceListRepository are
        // resolved by class with null qualifiers, in constructor order.
        return PowerSelectSources(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository, p1.b(SettingsLoader::class, null) as SettingsLoader, p1.b(DeviceListRepository::class, null) as DeviceListRepository)
    }
}
