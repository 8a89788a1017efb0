/*
 * Maps a submit result to the bottom sheet state held by the view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.apierror.Resource

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal class SheetResultHandler(
    private val model: ReactivePowerCoreSettingsViewModel
) {
    suspend operator fun invoke(result: Resource<Unit>) {
        // Error shows the SetFailed sheet, while Loading, Empty and Success hide it. A later
        // Loading therefore closes a failure sheet that is still showing.
        when(result){
            is Resource.Loading,
            is Resource.Empty,
            is Resource.Success -> model.navigationResults.setSheetState(SheetState.Hidden)
            is Resource.Error -> model.navigationResults.setSheetState(SheetState.Content.SetFailed)
        }
    }
}
