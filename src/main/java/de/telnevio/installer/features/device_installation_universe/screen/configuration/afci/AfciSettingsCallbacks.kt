/*
 * Routes the AFCI settings sheet's buttons to the fragment's view model, reading it through the
 * fragment's lazy holder on each call: confirm submits the AFCI setting, while cancel and retry
 * both hide the sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import afci.AfciSettingsSheetActions

class AfciSettingsCallbacks(
    @JvmField val fragment: AfciSettingsFragment,
) : AfciSettingsSheetActions {

    override fun confirm() {
        fragment.viewModelLazy.value.setAfciSubmittable.submit()
    }

    override fun cancel() {
        fragment.viewModelLazy.value.sheetStateHandler.setSheetState(SheetState.Hidden)
    }

    override fun retry() {
        fragment.viewModelLazy.value.sheetStateHandler.setSheetState(SheetState.Hidden)
    }
}
