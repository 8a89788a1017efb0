/*
 * Supplies an InverterHolder to Koin, backed by the device.DeviceRepository resolved from the
 * requesting scope.
 */
package app.di2

import device.DeviceRepository
import app.repository2.InverterHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Builds an InverterHolder from the DeviceRepository resolved from scope with parameters.
 */
class InverterHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, InverterHolder> {
    /**
     * Called with the requesting scope and the lookup parameters; a new holder is returned each
     * time.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): InverterHolder {
        // Resolution fails with ClassCastException if the scope returns something other than a
        // DeviceRepository.
        return InverterHolder(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", DeviceRepository::class.java), null) as DeviceRepository)
    }
}
