/*
 * Maps a successful result to the view model's submittable value, ignoring the success payload.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.apps.android.core.AppResult

internal class AllUiConfigsResultFlowLambda(
    private val model: AlriDorSettingsViewModel,
) {
    suspend fun invoke(success: AppResult.Success<Unit>) =
        model.submittable
}
