/*
 * Reacts to a Resource outcome. An Error sends SheetState.Shown.GetError to the view model's
 * sheetEvents, while Loading, Empty and Success all call loadPowerMethod again.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal class GetPowerMethodSheetStateHandler(
    private val state: Resource<*>,
    private val viewModel: ActivePowerMethodSettingsViewModel
) {
    suspend operator fun invoke() {
        when (state) {
            is Resource.Loading, is Resource.Empty, is Resource.Success -> {
                viewModel.loadPowerMethod()
            }
            is Resource.Error -> {
                viewModel.sheetEvents.send(SheetState.Shown.GetError)
            }
        }
    }
}
