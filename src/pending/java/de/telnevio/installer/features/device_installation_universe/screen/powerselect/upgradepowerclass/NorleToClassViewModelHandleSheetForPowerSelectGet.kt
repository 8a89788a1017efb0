/*
 * Maps the state of a power select fetch to a view model action. An Error emits the
 * PowerSelectGetError sheet, while Empty, Loading and Success each call fetchPowerSelectConfig.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal class NorleToClassViewModelHandleSheetForPowerSelectGet(
    private val viewModel: NorleToClassViewModel
) {

    // Handles success and error cases for power select configuration retrieval
    suspend operator fun invoke(getPowerSelectResource: Resource<*>) {
        // Loading and Success also lead to a fetch, so every non-error state passed in causes
        // another fetchPowerSelectConfig call.
        when (getPowerSelectResource) {
            is Resource.Empty -> viewModel.fetchPowerSelectConfig()
            is Resource.Error -> viewModel.sheetContent.emit(SheetState.Sheet.PowerSelectGetError)
            is Resource.Loading -> viewModel.fetchPowerSelectConfig()
            is Resource.Success -> viewModel.fetchPowerSelectConfig()
        }
    }
}
