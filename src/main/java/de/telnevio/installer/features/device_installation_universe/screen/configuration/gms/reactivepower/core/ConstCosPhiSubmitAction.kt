/*
 * Writes the chosen constant cos phi mode to the settings repository once a submit has succeeded.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.apierror.Resource

internal class ConstCosPhiSubmitAction(
    private val model: ReactivePowerCoreSettingsViewModel,
    private val selection: ModeSelection
) {
    /**
     * The selection must be a ConstCosPhiModeSelection, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(resource: Resource.Success<Unit>) =
        model.settingsRepository.setMode((selection as ModeSelection.ConstCosPhiModeSelection).selectedMode)
}
