/*
 * Forwards into the collector everything from the flow that mapToFlow builds from the resource,
 * with ShortcutFlowBlock supplying the inner flow. It suspends until that flow completes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import de.telnevio.apps.android.core.extensions.mapToFlow
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ShortcutFlowLatest(
    private val viewModel: DebugConnectionAssistanceViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        resource: Resource<SupportedFeatures>
    ) {
        collector.emitAll(
            resource.mapToFlow {
                ShortcutFlowBlock(viewModel = viewModel)(it)
            }
        )
    }
}
