/*
 * Wi-Fi failure callback that posts DeviceWifiConnectionError(ssid) to connectionState; postValue
 * accepts calls from any thread.
 */
package device.connect


internal class ConnectionErrorListener(private val viewModel: DeviceConnectionViewModel) :
    Function1<String, Unit> {
    override fun invoke(ssid: String) {
        viewModel.connectionState.postValue(DeviceWifiConnectionError(ssid))
    }
}
