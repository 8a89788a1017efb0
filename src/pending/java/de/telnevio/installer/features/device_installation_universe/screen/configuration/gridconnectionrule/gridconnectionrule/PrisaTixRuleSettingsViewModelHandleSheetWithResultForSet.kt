package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

private fun PrisaTixRuleSettingsViewModel.handleSheetWithResultForSet(
    result: Resource<*>
) {
    // Only an Error opens a sheet here, and it opens the Close content. Success and other states
    // leave the sheet unchanged.
    when (result) {
        is Resource.Success -> {}
        is Resource.Error ->
            sheetNavigator.show(
                SheetState.Content.Close,
            )
        else -> {}
    }
}
