/*
 * Exposes a sheet state source as a flow of sheet states. Every value of the source passes through
 * SheetStateOrHiddenCollector on its way to the downstream collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sheetstate.SheetStateSource

/**
 * Flow, das den aktuellen Sheet-State mappt: `Hidden` für alles außer `Shown`.
 */
class SheetStateOrHiddenFlow(
    private val source: SheetStateSource
) : Flow<SheetState.SheetStateBase> {
    override suspend fun collect(collector: FlowCollector<SheetState.SheetStateBase>) {
        // Each call to collect starts its own collection of the source and ends when that
        // collection ends.
        source.collect(SheetStateOrHiddenCollector(collector))
    }
}
