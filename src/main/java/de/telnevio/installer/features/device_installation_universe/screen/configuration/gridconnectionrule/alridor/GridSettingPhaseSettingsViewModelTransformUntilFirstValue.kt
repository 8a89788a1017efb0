package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

class GridSettingPhaseSettingsViewModelTransformUntilFirstValue {
    // Forwards the state; returns true to keep going while it carries no value yet.
    public suspend operator fun <T> invoke(collector: FlowCollector<Resource<T>>, firstState: Resource<T>): Boolean {
        // Emitted before the check, so the first state carrying a value is still forwarded.
        collector.emit(firstState);
        // Returns false once a value is present, which ends the transform after that state.
        return firstState.value == null
    }
}
