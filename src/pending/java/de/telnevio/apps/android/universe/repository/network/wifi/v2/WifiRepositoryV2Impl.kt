/*
 * Adapts a WifiDataSourceV2 endpoint to NetworkSettingsSource. Every endpoint call uses the fixed
 * componentId AfciGridSettingKey. observeState and disconnect return flows that loop until the
 * collecting coroutine is cancelled, waiting five seconds between rounds. observeState polls the
 * Wi‑Fi configuration and reduces it to a WifiConnectionInfo. disconnect starts a scan, then
 * re-queries the configuration once per retryDelay until isScanning is false, and emits the
 * networks found. The other overrides forward to the endpoint without changing the result.
 */
package de.telnevio.apps.android.universe.repository.network.wifi.v2

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId.CurrentDevice as AfciGridSettingKey
import de.NetworkSettingsSource
import de.telnevio.apps.android.core.extensions.flatMapSuccess
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.WifiConfigurationQuery
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.WifiDataSourceV2
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import app.wifi.WifiConfiguration2
import app.wifi.WifiConnectionInfo
import app.wifi.WifiNetwork

class WifiRepositoryV2Impl(
    private val endpoint: WifiDataSourceV2
) : NetworkSettingsSource {

    /**
     * Thrown only from disconnect's inner transform so that retryWhen can tell a still-scanning
     * status apart from a real failure; only this type is retried.
     */
    private class RetryWifiScanningException : Exception()

    /**
     * Pause before re-querying while the device still reports isScanning.
     */
    private val retryDelay = 1.seconds

    override fun observeState(): Flow<Resource<WifiConnectionInfo>> {
        return flow {
            // Each pass collects the whole query flow before delaying, so queries run one after
            // another and never overlap; the loop ends when the collector cancels.
            while (currentCoroutineContext().isActive) {
                emitAll(WifiConfigurationQuery.getWifiConfiguration(endpoint = endpoint))
                delay(5000L)
            }
        }.transform {
            // Empty and Loading results are dropped, so after the Loading from onStart, collectors
            // only see Success or Error. Error keeps its reason and throwable and carries
            // DISCONNECTED as its value.
            when (it) {
                is Resource.Empty,
                is Resource.Loading -> Unit

                is Resource.Error -> emit(
                    Resource.Error<WifiConnectionInfo>(
                        reason = it.reason,
                        value = WifiConnectionInfo.DISCONNECTED,
                        throwable = it.throwable
                    )
                )

                is Resource.Success -> {
                    val configuration = it.value
                    emit(
                        Resource.Success(
                            WifiConnectionInfo(
                                configuration.ssid,
                                configuration.state,
                                configuration.signalStrength
                            )
                        )
                    )
                }
            }
        }.onStart { emit(Resource.Loading()) }
    }

    override fun setEnabled(enabled: Boolean): Flow<Resource<Unit>> {
        // The endpoint's flow is returned as is, with no polling or mapping.
        return endpoint.setWifiEnabled(
            enabled = enabled,
            componentId = AfciGridSettingKey
        )
    }

    override fun connect(
        ssid: String,
        psk: String,
        mode: WifiSecurityMode?,
        ipSetting: IpV4InterfaceSetting?
    ): Flow<Resource<Unit>> {
        return endpoint.setWifiConfiguration(
            ssid = ssid,
            password = psk,
            securityMode = mode,
            ipSetting = ipSetting,
            componentId = AfciGridSettingKey
        )
    }

    override fun observeConnection(): Flow<Resource<WifiConfiguration2>> {
        // Runs a single configuration query and returns the raw WifiConfiguration2 results,
        // without polling.
        return WifiConfigurationQuery.getWifiConfiguration(endpoint = endpoint)
    }

    override fun disconnect(): Flow<Resource<List<WifiNetwork>>> = flow {
        while (currentCoroutineContext().isActive) {
            // An Empty response to the scan request is turned into an Error before flatMapSuccess
            // sees it. transformLatest cancels the status polling for an older response as soon as
            // a newer response arrives.
            emitAll(
                endpoint.setWifiScanning(componentId = AfciGridSettingKey)
                    .map { if (it is Resource.Empty) Resource.Error() else it }
                    .transformLatest { scanningResponse ->
                        emitAll(
                            scanningResponse.flatMapSuccess {
                                // onStart and distinctUntilChanged sit after retryWhen, so a retry
                                // re-runs only the query and the transform. The initial Loading is
                                // emitted once, and repeated identical Loading values are dropped.
                                WifiConfigurationQuery.getWifiConfiguration(endpoint = endpoint)
                                    .map { if (it is Resource.Empty) Resource.Error() else it }
                                    .transform {
                                        when (it) {
                                            is Resource.Loading -> Unit
                                            is Resource.Empty -> emit(Resource.Empty())
                                            is Resource.Error -> emit(
                                                Resource.Error(
                                                    it.reason,
                                                    it.throwable
                                                )
                                            )

                                            is Resource.Success -> {
                                                val status = it.value
                                                // Example: a first status with isScanning true and
                                                // three networks gives Loading(those three). After a
                                                // one-second wait the exception forces a new query.
                                                // If that status has isScanning false, the result is
                                                // Success(networks) and the inner flow completes.
                                                if (!status.isScanning) {
                                                    emit(Resource.Success(value = status.availableNetworks))
                                                } else {
                                                    emit(Resource.Loading(status.availableNetworks))
                                                    delay(retryDelay)
                                                    // Still scanning: restart the query via retryWhen
                                                    throw RetryWifiScanningException()
                                                }
                                            }
                                        }
                                    }.retryWhen { cause, _ -> cause is RetryWifiScanningException }
                                    .onStart { emit(Resource.Loading()) }
                                    .distinctUntilChanged()
                            }
                        )
                    }
            )
            // After each complete scan cycle, the outer loop waits five seconds and starts a new
            // scan. The outer distinctUntilChanged hides a result that is equal to the previous
            // one, including one from an earlier cycle.
            delay(5000L)
        }
    }.distinctUntilChanged()
}
