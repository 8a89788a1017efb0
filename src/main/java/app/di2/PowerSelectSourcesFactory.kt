/*
 * Builds PowerSelectSources for Koin from a PowerSelectRepository, a SettingsLoader and a
 * DeviceListRepository found in the calling scope.
 */
package app.di2

import devices.DeviceListRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.PowerSelectSources
import app.powerselect.repository.PowerSelectRepository
import app.settings.SettingsLoader

/**
 * Matches Koin's definition function type and keeps no fields.
 */
class PowerSelectSourcesFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PowerSelectSources> {
    /**
     * Each call creates new sources. The three lookups run left to right, so a failure in an
     * earlier one means the later dependencies are never requested.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): PowerSelectSources {
        // PowerSelectRepository is resolved with parameters; SettingsLoader and DeviceListRepository are
        // resolved by class with null qualifiers, in constructor order.
        return PowerSelectSources(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository, scope.get(SettingsLoader::class, null) as SettingsLoader, scope.get(DeviceListRepository::class, null) as DeviceListRepository)
    }
}
