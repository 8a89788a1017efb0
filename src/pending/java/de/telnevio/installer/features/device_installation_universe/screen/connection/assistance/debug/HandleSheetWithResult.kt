/*
 * Maps the outcome of a connection step onto the connection assistant's bottom sheet: an error
 * shows the generic error sheet, and loading, empty and success all hide it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class HandleSheetWithResult(
    private val viewModel: DebugConnectionAssistanceViewModel
) {

    suspend operator fun invoke(value: Resource<*>) {
        when (value) {
            is Resource.Loading,
            is Resource.Empty,
            is Resource.Success -> {
                viewModel.connectionAssistant.showSheet(SheetState.Hidden)
            }
            is Resource.Error -> {
                viewModel.connectionAssistant.showSheet(SheetState.Error.Generic)
            }
        }
    }
}
