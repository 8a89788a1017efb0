package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal fun PrisaTixRuleSettingsViewModel.handleSheetWithResultForSet(): suspend (Resource<*>) -> Unit = { result ->
    // Only an Error opens a sheet here, the write's failure sheet. Success and other states
    // leave the sheet unchanged.
    when (result) {
        is Resource.Success -> {}
        is Resource.Error ->
            sheetNavigator.show(
                SheetState.PrisaTixRuleSettings.SetPrisaTixRuleFailure,
            )
        else -> {}
    }
}
