package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Maps a [Resource.Success] of devices into a refresh flow.
 *
 * Responsibilities:
 * - build the list of device states
 * - call the refresh use-case to obtain a [Flow] of [Resource]
 * - wrap that flow so its values carry the previous device set
 */
internal class DeviceSettingsMapper(
    private val useCase: RefreshGridSettingConfigUseCase,
    private val previous: Resource<Set<DeviceItem>>
) {
    /**
     * Only the state of each device is passed to the use case; the refreshed payload it emits is
     * discarded in favour of the previous set.
     */
    suspend operator fun invoke(input: Resource.Success<Set<DeviceItem>>): Flow<Resource<Set<DeviceItem>>> {
        val items = input.value
        // Two devices with equal state give two equal entries, because a list keeps duplicates.
        val deviceIds = items.map { it.state }
        val flatFlow = useCase(deviceIds)
        return MergedResourceFlow(
            source = flatFlow,
            previous = previous
        )
    }
}
