/*
 * Holds one helper that wraps a flow in a transformWhile step, whose transform decides for each
 * value what to emit and when collection stops.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor;

import kotlinx.coroutines.flow.Flow;
import flows.SuspendFlow;

import kotlinx.coroutines.flow.FlowKt;

public final class GridSettingPhaseSettingsViewModelKt {
    public static final SuspendFlow transformUntilFirstValue(Flow flow) {
        return FlowKt.transformWhile(flow, new GridSettingPhaseSettingsViewModelKt$transformUntilFirstValue$1(3, null));
    }
}
