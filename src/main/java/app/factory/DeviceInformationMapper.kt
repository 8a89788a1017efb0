/*
 * Maps a pair to the serial number of the FlowFactoryProvider held as its second value.
 */
package app.factory

import app.deviceinfo.FlowFactoryProvider

class DeviceInformationMapper : Function1<Pair<*, *>, Any?> {
    override fun invoke(it: Pair<*, *>): Any? {
        return (it.second as FlowFactoryProvider).getFlowFactory().serialNumber
    }
}
