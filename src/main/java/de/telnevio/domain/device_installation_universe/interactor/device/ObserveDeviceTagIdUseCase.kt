package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.device.repository.CoreRepository
import app.settings.SettingsLoader
import model.ModelTagId

/**
 * ObserveDeviceTagIdUseCase is used to observe changes to the TagID of the device.
 *
 * @property qrCodeRepository Provides the TagID used when the device info has none.
 * @property deviceInfoRepository Provides the local device info that carries the TagID.
 */
class ObserveDeviceTagIdUseCase(
    private val qrCodeRepository: CoreRepository,
    private val deviceInfoRepository: SettingsLoader
) {

    /**
     * Returns a Flow that emits the TagID of the device, taken from the device info or,
     * if that has none, from the QR code repository.
     *
     * @return Flow<Resource<ModelTagId>> A Flow that emits the TagID of the device.
     */
    fun execute(): Flow<Resource<ModelTagId>> {
        // Each settings state keeps its type but carries only the TagID; distinctUntilChanged then
        // drops re-emissions whose state and TagID did not change, so the steps below are not
        // restarted.
        return deviceInfoRepository.loadSettings(false)
            .map { localDeviceInfoResource ->
                when (localDeviceInfoResource) {
                    is Resource.Success -> Resource.Success(localDeviceInfoResource.value?.modelTagId)
                    is Resource.Loading -> Resource.Loading(
                        localDeviceInfoResource.value?.modelTagId
                    )
                    is Resource.Empty -> Resource.Empty(
                        localDeviceInfoResource.value?.modelTagId
                    )
                    is Resource.Error -> Resource.Error(
                        localDeviceInfoResource.reason,
                        localDeviceInfoResource.throwable,
                        localDeviceInfoResource.value?.modelTagId
                    )
                }
            }
            .distinctUntilChanged()
            .flatMapLatest { tagIdResource ->
                //TagId from local device
                if (tagIdResource is Resource.Loading) {
                    // A Loading state always emits Loading with no value, even when the device
                    // info already holds a TagID.
                    flowOf(Resource.Loading(null))
                } else {
                    // Success, Empty and Error are all treated alike here: a TagID present in the
                    // device info wins, and only a missing one switches to the QR code source.
                    if (tagIdResource.value == null) {
                        qrCodeRepository.observeModelTagId()
                            .map {
                                // Every value from the QR code repository is wrapped as Success,
                                // so an error or empty state of the device info is not passed on.
                                Resource.Success(it)
                            }
                            .distinctUntilChanged()

                    } else {
                        flowOf(Resource.Success(tagIdResource.value!!))
                    }

                }
            }
            .distinctUntilChanged()
    }

}
