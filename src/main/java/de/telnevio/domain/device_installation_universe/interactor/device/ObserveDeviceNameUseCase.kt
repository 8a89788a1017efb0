package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.Resource
import app.device.repository.DeviceNameRepository
import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow as flatMapSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

public class ObserveDeviceNameUseCase(
    private val tagIdUseCase: ObserveDeviceTagIdUseCase,
    private val nameRepository: DeviceNameRepository,
) {

    /**
     * Name observation restarts for each new tag id; repeated equal resources are dropped so
     * collectors see only changes.
     */
    public fun execute(): Flow<Resource<String>> {
        return tagIdUseCase.execute()
            .transformLatest { resource ->
                emitAll(resource.flatMapSuccess { nameRepository.getModelTagName(it.value!!) })
            }
            .distinctUntilChanged()
    }
}
