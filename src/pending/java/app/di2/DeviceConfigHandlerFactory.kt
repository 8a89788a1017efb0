package app.di2

import devicehandler.DeviceConfigHandler
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import network.NetworkSource

/**
 * Builds a DeviceConfigHandler from the NetworkSource resolved from p1 with p2.
 */
class DeviceConfigHandlerFactory() : Function2<xn.a_2, un.a_2, DeviceConfigHandler> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): DeviceConfigHandler {
        return DeviceConfigHandler(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", NetworkSource::class.java), null) as NetworkSource)
    }
}
