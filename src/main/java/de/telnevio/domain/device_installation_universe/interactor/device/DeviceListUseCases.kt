package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.ApiError
import app.apierror.Resource
import app.devicelist.toDeviceList
import app.devicelist.toDeviceListState
import app.devices.EnrichedDeviceList
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation

/*
 * The device manager's use of the device list use cases (called by
 * DeviceManagerOverviewViewModel and ScanLatestDevicesTransform): the Java classes hold the
 * repositories and the enrichment of a list with its devices' model names and images.
 */

/**
 * The combine step of enrichDeviceList (ScanDevicesUseCase, ObserveEnrichedDevicesUseCase): the list
 * with the images and model names found for its devices; null while either is still loading.
 */
class EnrichDeviceListTransform(private val deviceList: DeviceList) : Function3<Any?, Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(images: Any?, names: Any?, continuation: Continuation<Any?>): Any? {
        images as Resource<Map<model.ModelTagId, de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier>>
        names as Resource<Map<model.ModelTagId, app.model2.ModelTagName>>
        if (images is Resource.Loading<*> || names is Resource.Loading<*>) return null
        return deviceList.toDeviceListState(images.value.orEmpty(), names.value.orEmpty())
    }
}

@Suppress("UNCHECKED_CAST")
fun ScanDevicesUseCase.enrichDeviceList(deviceList: DeviceList): Flow<EnrichedDeviceList?> =
    ScanDevicesUseCase.enrichDeviceList(this, deviceList) as Flow<EnrichedDeviceList?>

/**
 * The devices the device finds: with [doInitialScan] its drivers are set to scanning first (the
 * device then lists what it discovered), else its list as kept; each list with names and images.
 */
fun ScanDevicesUseCase.observe(doInitialScan: Boolean): Flow<Resource<EnrichedDeviceList>> =
    (if (doInitialScan) repository.observeDevices() else repository.getDevices(false))
        .transformLatest { ScanLatestDevicesTransform(this@observe)(this, it) }

/** The device's list of devices as kept (read once if not yet), with model names and, if [withImageAssets], images. */
@Suppress("UNCHECKED_CAST")
fun ObserveEnrichedDevicesUseCase.execute(withImageAssets: Boolean = true): Flow<Resource<EnrichedDeviceList>> =
    repository.getDevices(false).transformLatest { resource ->
        val deviceList = resource.value ?: return@transformLatest emit(resource as Resource<EnrichedDeviceList>)
        emitAll((ObserveEnrichedDevicesUseCase.enrichDeviceList(this@execute, deviceList) as Flow<EnrichedDeviceList?>).map { enriched ->
            val devices = if (withImageAssets) enriched else enriched?.copy(
                discoveredDevices = enriched.discoveredDevices.map { it.copy(imageIdentifier = null) },
                registeredDevices = enriched.registeredDevices.map { it.copy(imageIdentifier = null) },
            )
            when {
                devices == null -> Resource.Loading(null)
                resource is Resource.Error -> Resource.Error(resource.reason, resource.throwable, devices)
                else -> Resource.Success(devices)
            }
        })
    }

/**
 * Writes [devices] to the device (its registered devices, the device-to-plant password unchanged);
 * nothing scanned yet (null) is an error.
 */
@Suppress("UNCHECKED_CAST")
fun SetDevicesUseCase.execute(devices: EnrichedDeviceList?): Flow<Resource<Unit>> =
    if (devices == null) flowOf(Resource.Error(ApiError.Unknown.INSTANCE))
    else execute(devices.toDeviceList(), null, null) as Flow<Resource<Unit>>

/** The onEach step of SetDevicesUseCase.execute: each result goes to onResource. */
class SetDevicesOnEach(private val useCase: SetDevicesUseCase) : Function2<Any?, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Any?, continuation: Continuation<Unit>): Any? =
        (SetDevicesUseCase::onResource as Function3<SetDevicesUseCase, Any?, Continuation<Unit>, Any?>).invoke(useCase, resource, continuation)
}
