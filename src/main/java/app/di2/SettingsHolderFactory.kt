/*
 * Supplies a SettingsHolder to Koin, built on the device.DeviceRepository from the calling scope.
 */
package app.di2

import device.DeviceRepository
import app.repository2.SettingsHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Stateless Koin definition function.
 */
class SettingsHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SettingsHolder> {
    /**
     * Builds a new holder on each call.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SettingsHolder {
        // A result of another type fails the cast.
        return SettingsHolder(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", DeviceRepository::class.java), null) as DeviceRepository)
    }
}
