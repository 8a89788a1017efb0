/*
 * Supplies the container with a new DeviceConfigHandler on each call, wired to the NetworkSource
 * the scope resolves.
 */
package app.di2

import devicehandler.DeviceConfigHandler
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import network.NetworkSource

/**
 * Builds a DeviceConfigHandler from the NetworkSource resolved from p1 with p2.
 */
class DeviceConfigHandlerFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceConfigHandler> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DeviceConfigHandler {
        // Null is the qualifier, so the unnamed NetworkSource binding is used, and a result of
        // another type throws at the cast.
        return DeviceConfigHandler(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", NetworkSource::class.java), null) as NetworkSource)
    }
}
