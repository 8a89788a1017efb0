/*
 * Translates upload progress states into firmware update actions, so a consumer sees failure,
 * running progress or the start of device preparation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * The transform emits nothing for Empty and Idle, and Loading with null data reports progress as
 * 0f.
 */
internal fun Flow<DataState<Float>>.firmwareUpdateActions(): Flow<FirmwareUpdateAction> = transform { dataState ->
    when (dataState) {
        is DataState.Empty -> Unit
        is DataState.Error -> emit(FirmwareUpdateAction.UploadFailed)
        is DataState.Idle -> Unit
        is DataState.Loading -> emit(FirmwareUpdateAction.UploadRunning(dataState.data ?: 0f))
        is DataState.Success -> emit(FirmwareUpdateAction.StartDevicePreparation)
    }
}
