/*
 * Turns a debug config result into the shortcut-submit flow and forwards everything that flow
 * emits to the given collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import app.debug.DebugConfig
import app.jalrozo.DebugConnectionAssistanceWifiOptions
import de.telnevio.apps.android.core.extensions.flatMapSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ShortcutSubmittableFlatMapLatest(
    val model: DebugConnectionAssistanceViewModel,
    val wifiOptions: DebugConnectionAssistanceWifiOptions,
    val config: DebugConfig,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        resource: Resource<DebugConfig>,
    ): Unit =
        collector.emitAll(
            flow = resource.flatMapSuccess {
                // The lambda ignores its argument and passes the whole resource, plus the
                // constructor's model, wifi options and config, to ShortcutSubmittableAction.
                ShortcutSubmittableAction(
                    model = model,
                    wifiOptions = wifiOptions,
                    resource = resource,
                    config = config
                )
            }
        )
}
