/*
 * Turns a grid-settings submission result into a bottom sheet. Loading, empty and success results
 * hide the sheet. An error picks a failure sheet from its reason and the devices it carries, then
 * shows that sheet through the navigator.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.devices.DeviceItem
import app.factory.toUiImage
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import prisatix.PrisaTixError
import app.devices.state

internal suspend fun GridSettingPhaseSettingsViewModel.handleSheetStateOnSetGridSettings(
    it: Resource<Set<DeviceItem>>
) = when (it) {
    is Resource.Loading,
    is Resource.Empty,
    is Resource.Success -> hideSheet()

    is Resource.Error -> {
        val failReason = it.reason
        // A null device set counts as empty, so the sub-device branch then matches nothing.
        val errorDeviceItems = it.value ?: emptySet()
        // Any fail reason that is not a PrisaTixError falls back to an empty sheet.
        val sheetState = if (failReason is PrisaTixError) when (failReason) {
            is PrisaTixError.CurrentDeviceError -> {
                SheetState.GridSettings.SetGridSettingsCurrentDeviceFailure
            }

            is PrisaTixError.MultipleSubDevicesError -> {
                // Keeps the devices whose state() is in componentIdConfigs and turns them into UI
                // images; toSet merges equal images before they are counted.
                val listOfFailItem = errorDeviceItems.filter {
                    it.state() in failReason.componentIdConfigs
                }.map { it.toUiImage() }.toSet()

                // Zero matches fall back to the current-device sheet, one match gives the single
                // sheet, and two or more give the multiple sheet.
                when (listOfFailItem.size) {
                    0 -> SheetState.GridSettings.SetGridSettingsCurrentDeviceFailure
                    1 -> SheetState.GridSettings.SetGridSettingsSingleSubDeviceFailure(listOfFailItem.first())
                    else -> SheetState.GridSettings.SetGridSettingsMultipleSubDeviceFailure(listOfFailItem)
                }

            }

            is PrisaTixError.GridSettingsNotConfirmed -> {
                SheetState.GridSettings.SetGridSettingsAnyDeviceConfirmingFailure
            }
        } else {
            SheetState.GridSettings.SetGridSettingsCurrentDeviceFailure
        }

        navigator.showSheet(sheetState)
    }


}
