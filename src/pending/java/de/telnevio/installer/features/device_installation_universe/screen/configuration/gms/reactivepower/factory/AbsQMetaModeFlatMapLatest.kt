/*
 * Re-emits into a collector the flow FlowHelper.flatMapSuccess builds from the selection and a
 * lambda calling absQSetModeAction with mode.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory

import appflow.FlowHelper
import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun AbsQSelectionContentUiStateFactory.flatMapAbsQMode(
    collector: FlowCollector<Any?>,
    selection: AppResult<*>,
    mode: Int
) {
    // Suspends until that flow completes.
    collector.emitAll(
        FlowHelper.flatMapSuccess(
            selection,
            { absQSetModeAction(useCase, mode) }
        )
    )
}
