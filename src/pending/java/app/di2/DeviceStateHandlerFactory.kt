/*
 * Supplies the container with a DeviceStateHandler on each call; p1 is the resolving scope and p2
 * goes only to the class-reference helper.
 */
package app.di2

import devicehandler.DeviceStateHandler
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import network.NetworkSource

/**
 * It holds no fields, so one instance can serve every call.
 */
class DeviceStateHandlerFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceStateHandler> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DeviceStateHandler {
        // Builds a DeviceStateHandler from the same NetworkSource lookup used for
        // DeviceConfigHandler.
        return DeviceStateHandler(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", NetworkSource::class.java), null) as NetworkSource)
    }
}
