/*
 * Turns a submission result into the bottom sheet state. Loading, Empty and Success all hide the
 * sheet. Errors show either an empty device selection or the devices affected by the error.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.devices.DeviceItem
import app.installation.DeviceError.CurrentDeviceError
import app.installation.DeviceError.MultipleSubDevicesError
import app.factory.toUiImage
import app.devices.state
import app.apierror.Resource

internal class HandleSheetWithResultAction(private val model: GarvaVoSettingsViewModel) {
    suspend operator fun invoke(result: Resource<Set<DeviceItem>>) =
        model.sheetHandler.setSheetState(
            when (result) {
                is Resource.Loading,
                is Resource.Empty,
                is Resource.Success,
                -> SheetState.Hidden
                is Resource.Error ->
                    when (val error = result.reason) {
                        is CurrentDeviceError -> SheetState.DeviceSelection.Empty
                        is MultipleSubDevicesError -> {
                            // For a MultipleSubDevicesError, this keeps the devices whose state()
                            // appears in error.componentIdConfigs, maps them to UI images and
                            // removes duplicates with toSet. Null data is treated as an empty set.
                            // For example, if two of three submitted devices match but their
                            // images are equal, the set collapses to one entry.
                            result.value.orEmpty()
                                .filter { it.state() in error.componentIdConfigs }
                                .map(DeviceItem::toUiImage)
                                .toSet()
                                .let {
                                    // The choice depends on how many distinct images remain: none
                                    // gives an empty selection, one gives a Single sheet, and more
                                    // gives a Multiple sheet.
                                    when (it.size) {
                                        0 -> SheetState.DeviceSelection.Empty
                                        1 -> SheetState.Devices.Single(it.first())
                                        else -> SheetState.Devices.Multiple(it)
                                    }
                                }
                        }
                        else -> SheetState.DeviceSelection.Empty
                    }
            },
        )
}
