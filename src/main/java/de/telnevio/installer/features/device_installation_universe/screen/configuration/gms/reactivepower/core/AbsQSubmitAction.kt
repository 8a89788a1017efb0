/*
 * Writes the chosen AbsQ mode to the settings repository once a submit has succeeded.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.apierror.Resource

internal class AbsQSubmitAction(
    private val model: ReactivePowerCoreSettingsViewModel,
    private val selection: ModeSelection
) {
    /**
     * The selection must be an AbsQModeSelection, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(resource: Resource.Success<Unit>) =
        model.settingsRepository.setMode((selection as ModeSelection.AbsQModeSelection).selectedMode)
}
