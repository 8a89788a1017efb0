/*
 * Wi-Fi success callback that posts DeviceWifiConnectionSuccess(ssid) to connectionState;
 * postValue accepts calls from any thread.
 */
package device.connect


internal class ConnectionSuccessListener(private val viewModel: DeviceConnectionViewModel) :
    Function1<String, Unit> {
    override fun invoke(ssid: String) {
        viewModel.connectionState.postValue(DeviceWifiConnectionSuccess(ssid))
    }
}
