/*
 * Turns a file state into a flow of upload progress. When the state holds a file, that file is
 * uploaded through the use case's uploader. Otherwise a single error is emitted.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import app.apierror.Resource
import usecase.FirmwareUpdateUseCase

internal class FirmwareUploadFileMapper(
    private val uploader: FirmwareUpdateUseCase,
    private val statusStateFactory: FirmwareUpdateStatusStateFactory,
) : (FirmwareUpdateFileState) -> Flow<Resource<Float>> {

    override operator fun invoke(firmwareUpdateFile: FirmwareUpdateFileState): Flow<Resource<Float>> {
        // Reading the property into a local lets the null check below smart-cast it for the upload
        // branch.
        val value = firmwareUpdateFile.value
        return if (value != null) {
            uploader.firmwareUploader
                .uploadFirmware(value.file)
                .onStart {
                    // onStart runs before the upload flow is collected, and again on every new
                    // collection. So the submittable step always comes before any progress is
                    // emitted.
                    uploadFirmwareFileSubmittable(statusStateFactory, value)
                }
        } else {
            // Both Empty and Loading reach this branch. They yield one Error with no payload, and
            // then the flow completes.
            flowOf(Resource.Error<Float>())
        }
    }
}
