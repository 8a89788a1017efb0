/*
 * Maps the connection state stream to a firmware-support flag by checking the welcome page's
 * firmware version against a general block list and against block lists tied to the connection's
 * tag. Loading passes through, and every other state yields a success.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmwaresupport

import app.data.assistant.AssistantWelcomePageData
import de.telnevio.domain.extensions.transformUntilResult
import firmware.FirmwareRestrictionList
import interactor.ConnectionCheckInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.apierror.Resource

/**
 * Check Firmware Support
 *
 * Check the firmware support for the given connection check interactor.
 */
internal suspend fun checkFirmwareSupport(
    success: Resource.Success<AssistantWelcomePageData>,
    params: ConnectionCheckInteractor
): Flow<Resource<Boolean>> {
    val firmwareVersion = success.value.firmwareVersion
    val exclusions = params.deviceRepository.getFirmwareExclusions()

    return params.connection.getState()
        .transformUntilResult()
        .map { state ->
            when (state) {
                is Resource.Loading -> Resource.Loading(null)
                is Resource.Empty,
                is Resource.Error,
                is Resource.Success -> {
                    // Empty and Error states share this branch, so tagId can be null here.
                    val tagId = state.getValue()?.value
                    val general = exclusions.generalBlockList.firmwareVersions.contains(firmwareVersion)
                    val individual = exclusions.individualBlockLists
                        .filter { it.tagIds.contains(tagId?.toString()) }
                        .map(FirmwareRestrictionList::versions)
                        .flatten()
                        .contains(firmwareVersion)
                    // Supported only when neither list names the version; a version blocked only
                    // for a different tag still gives true.
                    Resource.Success(!general && !individual)
                }
            }
        }
}
