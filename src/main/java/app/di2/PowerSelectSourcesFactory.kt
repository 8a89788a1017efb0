package app.di2

import devices.DeviceListRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.PowerSelectSources
import app.powerselect.repository.PowerSelectRepository
import app.settings.SettingsLoader

class PowerSelectSourcesFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PowerSelectSources> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): PowerSelectSources {
        // PowerSelectRepository is resolved with p2; SettingsLoader and DeviceListRepository are
        // resolved by class with null qualifiers, in constructor order.
        return PowerSelectSources(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository, p1.get(SettingsLoader::class, null) as SettingsLoader, p1.get(DeviceListRepository::class, null) as DeviceListRepository)
    }
}
