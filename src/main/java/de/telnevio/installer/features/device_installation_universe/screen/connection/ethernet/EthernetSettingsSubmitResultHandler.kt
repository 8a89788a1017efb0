/*
 * Turns each result of the Ethernet write into screen changes. Loading hides the sheet, success
 * returns to the overview, an error opens the Ethernet error sheet, and an empty result does
 * nothing.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.apierror.Resource

class EthernetSettingsSubmitResultHandler(private val model: EthernetSettingsViewModel) {
    fun handle(result: Resource<*>) {
        when (result) {
            is Resource.Loading -> {
                model.sheetNavigator.setSheetState(SheetState.Hidden)
            }

            is Resource.Success -> {
                model.navigator.showOverviewScreen()
            }

            is Resource.Empty -> {}
            is Resource.Error -> {
                model.sheetNavigator.setSheetState(SheetState.EthernetSheetState.Error)
            }
        }
    }
}
