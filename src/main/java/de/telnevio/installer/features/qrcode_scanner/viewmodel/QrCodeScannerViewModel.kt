/*
 * Scans QR codes from camera frames and uses the parsed payload to join a device's Wi-Fi,
 * publishing each stage as a QrCodeState through LiveData. onReady must run first: it builds the
 * ImageAnalysis use case, whose analyzer parses codes on a background thread and posts QrCode or
 * QrCodeError. While a QrCode is the current state, onReadyToConnectToWebUI passes its ssid and
 * password to a lazily created NetworkManager, whose callbacks post the outcome. The isProcessing
 * flag is shared between the analyzer thread and callers; reset, reconnectToPreviousNetwork and a
 * connection error clear it so scanning resumes.
 */
package de.telnevio.installer.features.qrcode_scanner.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.util.Log

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.telnevio.installer.R
import de.telnevio.installer.SMAApplication
import de.telnevio.installer.features.qrcode_scanner.uimodel.DeviceWifiConnectionError
import de.telnevio.installer.features.qrcode_scanner.uimodel.DeviceWifiConnectionStart
import de.telnevio.installer.features.qrcode_scanner.uimodel.DeviceWifiConnectionSuccess
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCode
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCodeError
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCodeState
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrCodeSubscribed
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrEntityModel
import de.telnevio.installer.features.qrcode_scanner.utils.NetworkManager
import de.telnevio.installer.features.qrcode_scanner.utils.QrCodeAnalyzer
import de.telnevio.installer.features.qrcode_scanner.utils.QrCodeScannerHelper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * ViewModel to scan codes and connect to devices wifi.
 */
class QrCodeScannerViewModel(application: Application) : AndroidViewModel(application) {

    private val _qrCodeState: MutableLiveData<QrCodeState> = MutableLiveData()

    /**
     * A single worker thread, so analyzer callbacks run one at a time off the main thread; it is
     * shut down in onCleared.
     */
    private val executor: ExecutorService = Executors.newScheduledThreadPool(1)

    /**
     * Written on the analyzer thread and cleared from other callers, so Volatile lets each side
     * see the other's write.
     */
    @Volatile
    private var isProcessing = false

    private lateinit var imageAnalysis: ImageAnalysis
    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * The first access, from connectToWebUI or reconnectToPreviousNetwork, also assigns
     * wifiManager and connectivityManager, which stay uninitialized until then.
     */
    private val networkManager by lazy {
        wifiManager =
            application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager

        NetworkManager.getInstance(wifiManager, connectivityManager)
    }

    val qrCodeState: LiveData<QrCodeState> get() = _qrCodeState

    fun onReady() {
        val config = ImageAnalysisConfig.Builder().build()
        imageAnalysis = ImageAnalysis(config)

        imageAnalysis.setAnalyzer(executor, QrCodeAnalyzer { qrCodes ->
            for (qr in qrCodes) {
                // Once one code has been taken, every further code is skipped until stopProcessing
                // clears the flag.
                if (isProcessing) continue

                isProcessing = true
                val splittedRawValue = QrCodeScannerHelper.splitQRString(qr.rawValue)
                // An empty split result means the raw value could not be parsed, so an error is
                // posted and the loop moves on.
                if (splittedRawValue.isEmpty()) {
                    setUniqueValue(
                            QrCodeError(
                                    getApplication<SMAApplication>()
                                            .getString(R.string.qr_not_able_to_parse)
                            )
                    )
                    continue
                }

                val qrEntity = QrCodeScannerHelper.mapSplitterQRToQREntity(splittedRawValue)
                // Only a validated entity becomes a QrCode; otherwise the same parse error is
                // shown.
                if (QrCodeScannerHelper.validate(qrEntity)) {
                    setUniqueValue(QrCode(qrEntity))
                } else {
                    setUniqueValue(
                            QrCodeError(
                                    getApplication<SMAApplication>()
                                            .getString(R.string.qr_not_able_to_parse)
                            )
                    )
                }
            }
        })

        // Posted rather than set, so the observer receives the use case even if onReady runs off
        // the main thread.
        _qrCodeState.postValue(QrCodeSubscribed(imageAnalysis))
    }

    fun onReadyToConnectToWebUI() {
        val value = _qrCodeState.value
        // Reads the value as last dispatched on the main thread, so a QrCode posted by the
        // analyzer counts only once that dispatch has happened.
        if (value != null && value is QrCode) {
            connectToWebUI(value.qrEntityModel)
        } else {
            _qrCodeState.postValue(QrCodeError("Unexpected error: no proper QR code."))
        }
    }

    private fun connectToWebUI(qrEntityModel: QrEntityModel) {
        // Called before any switch, while the phone is still on its current network.
        networkManager.saveCurrentWifiIfNeeded()

        // Both callbacks are assigned before connectToDevicesWifi, so results of this attempt have
        // somewhere to go.
        networkManager.onSuccess = {
            Log.d("#TEST", "Posting succeeded ($it)")
            _qrCodeState.postValue(DeviceWifiConnectionSuccess(qrEntityModel.ssid))
        }

        // An error clears isProcessing so the analyzer accepts a new code.
        networkManager.onError = {
            stopProcessing()
            _qrCodeState.postValue(DeviceWifiConnectionError(it))
        }

        _qrCodeState.postValue(DeviceWifiConnectionStart(qrEntityModel.ssid))
        networkManager.connectToDevicesWifi(qrEntityModel.ssid, qrEntityModel.password)
    }


    fun reconnectToPreviousNetwork() {
        stopProcessing()
        networkManager.reconnectToPreviousWifi()
    }

    /**
     * Requires onReady first, since imageAnalysis is lateinit; it sets the value synchronously, so
     * it must be called on the main thread.
     */
    fun reset() {
        stopProcessing()
        _qrCodeState.value = QrCodeSubscribed(imageAnalysis)
    }

    private fun stopProcessing() {
        isProcessing = false
    }

    /**
     * Skips posting when the current value equals the new one, so repeated frames of the same code
     * do not notify observers again.
     */
    private fun setUniqueValue(qrCodeViewState: QrCodeState) {
        if (_qrCodeState.value != qrCodeViewState) {
            _qrCodeState.postValue(qrCodeViewState)
        }
    }

    /**
     * Stops the analyzer thread from taking new work once the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        executor.shutdown()
    }
}
