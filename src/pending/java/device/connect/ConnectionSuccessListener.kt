package device.connect

import kotlin.jvm.functions.Function1

class ConnectionSuccessListener(private val viewModel: DeviceConnectionViewModel) :
    Function1<String, Unit> {
    override fun invoke(ssid: String) {
        // Reports success for the SSID the connector passes back to the observers of
        // connectionState.
        viewModel.connectionState.k(DeviceWifiConnectionSuccess(ssid))
    }
}
