/*
 * Adapts a StateFlowWrapper of nullable grid setting code states into a Flow of non-null states,
 * so downstream collectors never see null.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import Hm.StateFlowWrapper
import grid.code.ui.SettingsState as GridSettingCodeState

class MapNotNullFlow(
    val source: StateFlowWrapper<GridSettingCodeState?>,
) : Flow<GridSettingCodeState> {
    override suspend fun collect(collector: FlowCollector<GridSettingCodeState>) {
        // Collects the wrapped flow directly and passes on only non-null states.
        source.flow.collect(
            object : FlowCollector<GridSettingCodeState?> {
                override suspend fun emit(value: GridSettingCodeState?) {
                    // Null values are dropped silently, and each non-null state is passed on in
                    // the order it arrives, in the same coroutine.
                    value?.let { collector.emit(it) }
                }
            },
        )
    }
}
