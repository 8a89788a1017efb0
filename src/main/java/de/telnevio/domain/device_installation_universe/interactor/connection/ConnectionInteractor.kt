package de.telnevio.domain.device_installation_universe.interactor.connection

import app.apierror.ApiError
import app.apierror.Resource
import app.connection.DeviceConnection
import app.connection.state.ConnectionState
import app.connection.state.DeviceConfig
import app.device.repository.CoreRepository
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.wifi.remote.DeviceRemoteSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The device connection as the installation use cases drive it. Closing it leaves the connection
 * idle, so the next screen that needs the device starts a new attempt.
 */
class ConnectionInteractor(
    private val connection: DeviceConnection,
    private val scannedDevice: CoreRepository? = null,
    private val wifi: DeviceRemoteSource? = null,
) {

    suspend fun closeConnection() {
        connection.close()
    }

    /** Ends the installation's connection (the completion's finish): the same as [closeConnection]. */
    suspend operator fun invoke() = closeConnection()

    /**
     * Connects to the device [config] names (from its QR code): the device is kept as the scanned
     * one (its model tag, name and picture data), then one connection attempt is made. Loading
     * while it runs; then the connection parameters when the device answers, an error otherwise
     * (the connection state says which: Wi-Fi off, no answer). A device code that asks for it
     * ([DeviceConfig.isWifiChange]: a real device's QR code) first has the phone join the
     * device's own Wi-Fi (its SSID and key) through [wifi]; joined or not, the attempt then goes to
     * the device's address.
     */
    internal fun observeConnection(config: DeviceConfig): Flow<Resource<DeviceConnectionConfig>> = flow {
        emit(Resource.Loading())
        scannedDevice?.save(config.deviceType, config.pic, config.host, config.tagId.value)
        if (config.isWifiChange && wifi != null) joinWifi(wifi, config.ssid, config.psk)
        connection.execute()
        if (connection.connectionState.value is ConnectionState.Connected) {
            emit(
                Resource.Success(
                    DeviceConnectionConfig(
                        serialNumber = config.deviceType,
                        deviceName = null,
                        deviceImage = null,
                        ssid = config.ssid,
                        psk = config.psk,
                        shouldChangeWifi = config.isWifiChange,
                    )
                )
            )
        } else {
            emit(Resource.Error(reason = ApiError.ServerConnection.INSTANCE))
        }
    }

    /** Asks the platform for the device's network [ssid]; returns once it is joined or has failed (true when joined). */
    private suspend fun joinWifi(wifi: DeviceRemoteSource, ssid: String, psk: String): Boolean =
        suspendCancellableCoroutine { joined ->
            wifi.setOnConnected { if (joined.isActive) joined.resume(true) }
            wifi.setOnFailure { if (joined.isActive) joined.resume(false) }
            wifi.updateCurrentNetwork()
            wifi.connect(ssid, psk)
        }
}
