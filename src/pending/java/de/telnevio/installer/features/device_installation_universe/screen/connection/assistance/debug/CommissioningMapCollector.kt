/*
 * Turns a stream of native-support results into connection-config results, attaching an already
 * loaded config to each emission and choosing the entry point from the support flag.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import commissioning.DeviceConnectionConfigWithEntryPoint
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.entity.UniverseCommissioningEntryPoint
import kotlinx.coroutines.flow.FlowCollector

internal class CommissioningMapCollector<T>(
    val collector: FlowCollector<Resource<DeviceConnectionConfigWithEntryPoint>>,
    val success: Resource.Success<DeviceConnectionConfig>,
) : FlowCollector<Resource<Boolean>> {
    /**
     * Loading and Empty pass through as fresh instances without a payload, while Success and Error
     * both become Success, so a failed support check never reaches downstream as an error.
     */
    override suspend fun emit(value: Resource<Boolean>) {
        collector.emit(
            value = when (value) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Empty -> Resource.Empty()
                // A missing or false support flag falls back to the web entry point
                is Resource.Success, is Resource.Error -> Resource.Success(
                    value = DeviceConnectionConfigWithEntryPoint(
                        config = success.value,
                        commissioningEntryPoint = when (value.value == true) {
                            // Only an exact true picks Native: for example Success(true) gives
                            // Native, while Success(false) or a null value gives Web.
                            true -> UniverseCommissioningEntryPoint.Native
                            false -> UniverseCommissioningEntryPoint.Web
                        }
                    )
                )
            }
        )
    }
}
