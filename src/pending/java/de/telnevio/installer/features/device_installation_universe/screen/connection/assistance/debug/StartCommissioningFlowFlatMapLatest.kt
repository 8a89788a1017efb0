/*
 * Forwards into the collector every emission of the commissioning flow started for a connection
 * config result.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import de.telnevio.apps.android.core.extensions.flatMapSuccess
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class StartCommissioningFlowFlatMapLatest(
    val model: DebugConnectionAssistanceViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        resource: Resource<DeviceConnectionConfig>,
    ): Unit =
        collector.emitAll(
            flow = resource.flatMapSuccess {
                // The success passed in goes unchanged to a new StartCommissioningFlowAction,
                // which reads native support from the model.
                StartCommissioningFlowAction(model = model)(success = it)
            }
        )
}
