/*
 * Picks a bottom sheet for a failed grid-setting load and shows it through the navigator;
 * non-error states show nothing.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import factory.toUiImage
import app.installation.DeviceError
import app.alridor.GridSettingPhaseAssignmentConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Shows an appropriate bottom sheet based on the configuration error.
 *
 * @param configurationsState The current state of the configuration
 */
internal suspend fun GridSettingPhaseSettingsViewModel.handleSheetStateOnGetGridSettings(
    configurationsState: Resource<*>
) {
    val sheetState = when (configurationsState) {
        is Resource.Error -> {
            // Devices come from the partial configuration attached to the error. With none, the
            // set is empty and the sheet ends up hidden.
            val devices =
                (configurationsState.value as GridSettingPhaseAssignmentConfiguration?)?.devices ?: emptySet()
            when (val error = configurationsState.reason) {
                is DeviceError.CurrentDeviceError -> {
                    SheetState.SheetContent.HiddenContent
                }

                is DeviceError.MultipleSubDevicesError -> {
                    // Keeps devices whose state() appears in the error's componentIdConfigs.
                    // Collecting into a set merges equal images.
                    val images = devices
                        .filter { it.state() in error.componentIdConfigs }
                        .map { it.toUiImage() }
                        .toSet()

                    // Two matching devices with equal images collapse to one entry and get
                    // SingleContent; distinct images give MultipleContent.
                    when (images.size) {
                        0 -> SheetState.SheetContent.HiddenContent
                        1 -> SheetState.SheetContent.SingleContent(image = images.first())
                        else -> SheetState.SheetContent.MultipleContent(images = images)
                    }
                }

                else -> SheetState.SheetContent.HiddenContent
            }
        }

        else -> null
    }

    // A null sheet, from any non-Error state, skips showSheet entirely.
    sheetState?.let { navigator.showSheet(it) }
}
