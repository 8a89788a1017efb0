package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.Resource
import app.device.repository.DeviceImageRepository
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

public class ObserveDeviceImageUseCase(
    private val tagIdUseCase: ObserveDeviceTagIdUseCase,
    private val imageRepository: DeviceImageRepository,
) {

    /**
     * Loading tag ids map to Loading with no image; transformLatest cancels the previous image
     * observation whenever a new tag id arrives.
     */
    public fun execute(): Flow<Resource<ImageIdentifier>> {
        return tagIdUseCase.execute()
            .transformLatest { resource ->
                if (resource is Resource.Loading) {
                    emitAll(flowOf(Resource.Loading<ImageIdentifier>(null)))
                    return@transformLatest
                }
                // Every other state is unwrapped here, so a non-Loading resource without a value
                // depends on unwrap's behaviour.
                emitAll(resource.value?.let { imageRepository.getDeviceImageIdentifier(it) } ?: flowOf(Resource.Error<ImageIdentifier>()))
            }
            .distinctUntilChanged()
    }
}
