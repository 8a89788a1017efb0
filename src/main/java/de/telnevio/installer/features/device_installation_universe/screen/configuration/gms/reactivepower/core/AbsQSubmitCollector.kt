/*
 * Turns one submit result into values emitted to the given collector, running the AbsQ mode write
 * only for a success.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import app.apierror.Resource

internal class AbsQSubmitCollector(
    private val model: ReactivePowerCoreSettingsViewModel,
    private val selection: ModeSelection
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, it: Resource<Unit>) {
        // emitAll returns only after the mapped flow completes.
        collector.emitAll(it.flatMapSuccessToFlow { AbsQSubmitAction(model, selection).invoke(it) })
    }
}
