/*
 * Turns a Boolean validation result into exactly one emission, either on the view model's
 * navigation flow or on its sheetContent flow, so the two outcomes never both fire.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.navigation2.UniverseNavigationRoute

internal class NorleToClassViewModelHandleValidation(
    private val viewModel: NorleToClassViewModel
) {

    // Navigates to next screen if validation is successful, otherwise shows validation error sheet
    suspend operator fun invoke(isValid: Boolean) {
        if (isValid) {
            // ConfirmTypeRoute.BraraTecScreen is the only destination reached from here.
            viewModel.navigation.emit(
                UniverseNavigationRoute.ConfirmTypeRoute.BraraTecScreen
            )
        } else {
            viewModel.sheetContent.emit(SheetState.Sheet.ValidationError)
        }
    }
}
