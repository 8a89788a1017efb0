/*
 * Emits into the collector every value of the flow that flatMapResult derives from the given
 * resource, built by shortcutFlowResultFlow with the view model and that same resource.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import de.telnevio.apps.android.core.extensions.flatMapResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.apierror.Resource

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun FlowCollector<Any?>.`shortcutFlowInlinedFlatMapLatest`(
   model: DebugConnectionAssistanceViewModel,
   value: Resource<*>): Unit {
  emitAll(value.flatMapResult { shortcutFlowResultFlow(model,value) })
}
