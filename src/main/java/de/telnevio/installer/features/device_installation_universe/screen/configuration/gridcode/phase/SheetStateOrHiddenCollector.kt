/*
 * Maps each value of an upstream flow to a sheet state and forwards it to the wrapped collector.
 * Because the type parameter T is generic, the source can have any element type, and null is
 * treated like any other non-Shown value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector, der den aktuellen Sheet-State mappt: `Hidden` für alles außer `Shown`.
 */
class SheetStateOrHiddenCollector<T>(
    private val collector: FlowCollector<SheetState.SheetStateBase>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val actualSheetState = when (value) {
            is SheetState.Shown -> value
            else -> SheetState.Hidden
        }
        // Each upstream value leads to exactly one downstream emission, so repeated Hidden states
        // are passed on, not merged.
        collector.emit(actualSheetState)
    }

}
