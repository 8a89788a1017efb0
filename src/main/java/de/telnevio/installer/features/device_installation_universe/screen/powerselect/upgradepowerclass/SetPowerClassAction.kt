package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import powerselect.PowerClass
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Pushes the chosen power class into the flow of the given component, if there is one.
internal fun NorleToClassViewModel.setPowerClass(
    component: ActivePowerFallbackRequestType.ComponentId,
    powerClass: String,
) {
    // Runs before the emit, even when the component has no flow and nothing is emitted: the selection sheet closes.
    dismissSheet()

    // A component missing from powerClassFlows is ignored without error.
    viewModelScope.launch { powerClassStates[component]
        ?.emit(PowerClass(powerClass)) }
}
