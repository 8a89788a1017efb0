package app.di2

import devicehandler.DeviceStateHandler
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import network.NetworkSource

class DeviceStateHandlerFactory() : Function2<xn.a_2, un.a_2, DeviceStateHandler> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): DeviceStateHandler {
        // Builds a DeviceStateHandler from the same NetworkSource lookup used for
        // DeviceConfigHandler.
        return DeviceStateHandler(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", NetworkSource::class.java), null) as NetworkSource)
    }
}
