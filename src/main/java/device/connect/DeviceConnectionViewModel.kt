/*
 * Connects to a device's Wi-Fi network from a scanned QR code and reports progress as UI events.
 * On creation it picks a connector by Android version and registers success and failure listeners
 * that post results back into connectionState. A scan first emits DeviceWifiConnect, then has the
 * connector refresh the current network and connect with the QR credentials. Cancelling the scan
 * emits NavigateBackEvent.
 */
package device.connect

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.di.factory.LoggingContext
import app.scanner.ScanListener
import app.wifi.connect.Api29WifiConnector
import app.wifi.connect.BaseWifiConnector
import app.wifi.connect.LegacyWifiConnector
import de.telnevio.apps.android.connect.model.DeviceConnectionConfig
import de.telnevio.apps.android.logging.logger.MainLogger
import de.telnevio.apps.android.qrscanner.model.QrCodeData

internal class DeviceConnectionViewModel(application: Application) :
    AndroidViewModel(application), ScanListener {

    var deviceConnectionConfig: DeviceConnectionConfig? = null

    val ssid = MutableLiveData("")

    val connectionState = MutableLiveData<ConnectUiEvent>()

    /**
     * Null when either WifiManager or ConnectivityManager is unavailable; a scan then only emits
     * DeviceWifiConnect and no connection is attempted.
     */
    val wifiConnector: BaseWifiConnector?

    val wifiManager: WifiManager? =
        application.getSystemService(WifiManager::class.java)


    val logger: MainLogger = LoggingContext.logger

    init {
        val connectivityManager =
            application.getSystemService(ConnectivityManager::class.java)

        wifiConnector = if (wifiManager != null && connectivityManager != null) {
            // Below Android 10 (Q) the legacy connector is used; from Q onward,
            // Api29WifiConnector.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                LegacyWifiConnector(wifiManager, connectivityManager).apply {
                    addedNetworkId = -2
                }
            } else {
                Api29WifiConnector(wifiManager, connectivityManager)
            }
        } else {
            null
        }

        wifiConnector?.setOnConnected(ConnectionSuccessListener(this))
        wifiConnector?.onFailure = ConnectionErrorListener(this)
    }

    override fun onScanned(qrCode: QrCodeData) {
        val network = qrCode.ssid
        // Setting value directly requires onScanned to run on the main thread, unlike the
        // listeners, which use postValue.
        connectionState.value = DeviceWifiConnect(network)
        // The current network is refreshed before connect is called.
        wifiConnector?.updateCurrentNetwork()
        logger.logMessage("[DeviceConnectionViewModel] trying to connect to $network")
        wifiConnector?.connect(network, qrCode.password)
    }

    override fun onCancel() {
        connectionState.value = NavigateBackEvent
    }
}
