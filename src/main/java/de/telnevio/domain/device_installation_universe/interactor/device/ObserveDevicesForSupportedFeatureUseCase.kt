/*
 * Builds a live set of devices that support a given feature, made of the current device and the
 * other devices from the device list. Each emission of the supported-features flow restarts,
 * through flatMapLatest, two inner flows: one for the current device (its name, model tag name and
 * image, and cluster type) and one for the other devices (the device list enriched with images and
 * names, then filtered per device). combineDevices merges the two into one Resource, which is
 * Loading while either side is still loading. Both the other-devices flow and the final result
 * drop consecutive duplicate emissions.
 */
package de.telnevio.domain.device_installation_universe.interactor.device

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import app.device.repository.ClusterTypeRepository
import app.device.repository.CoreRepository
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository
import app.devices.DeviceItem
import app.devices.EnrichedDeviceList
import app.devices.EnrichedDigitalTwinDevice
import devices.DeviceListRepository
import app.devicelist.toDeviceListState
import app.featurerepository.FeatureRepository
import app.device.hasFeature
import app.apierror.Resource
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ObserveDevicesForSupportedFeatureUseCase(
    private val deviceListRepository: DeviceListRepository,
    private val featureRepository: FeatureRepository,
    private val currentDeviceRepository: CoreRepository,
    private val deviceImageRepository: DeviceImageRepository,
    private val deviceNameRepository: DeviceNameRepository,
    private val clusterTypeRepository: ClusterTypeRepository,
    private val deviceTagIdUseCase: ObserveDeviceTagIdUseCase,
) {
    /**
     * Lets callers invoke the use case like a function, as in useCase(featureType).
     */
    operator fun invoke(feature: FeatureType) = execute(feature)

    /**
     * flatMapLatest cancels the inner flows built for the previous feature set, so the result
     * always reflects the newest supported features.
     */
    fun execute(featureType: FeatureType): Flow<Resource<Set<DeviceItem>>> =
        featureRepository.supportedFeatures()
            .flatMapLatest { supportedFeatures ->

                val currentDeviceFlow = if (supportedFeatures.hasFeature(featureType, ComponentId.CurrentDevice)) {
                    // Emits whenever the device name, the tag-based name/image pair or the cluster
                    // type changes, once each of the three has emitted at least once.
                    combine(
                        currentDeviceRepository.deviceName(),
                        deviceTagIdUseCase.execute().flatMapLatest { resource ->
                            if (resource is Resource.Loading) {
                                // While the tag id is still loading, no name or image lookup is
                                // started and the pair stays Loading with no value.
                                flowOf(Resource.Loading(null))
                            } else {
                                val modelTagId = resource.value
                                combine(
                                    deviceNameRepository.getModelTagName(modelTagId),
                                    deviceImageRepository.getDeviceImageIdentifier(modelTagId),
                                ) { nameResource, imageResource ->
                                    if (nameResource is Resource.Loading || imageResource is Resource.Loading) {
                                        // The pair only becomes Success once both the name and the
                                        // image lookup have left the Loading state.
                                        return@combine Resource.Loading(null)
                                    }

                                    Resource.Success(nameResource.value to imageResource.value)
                                }
                            }
                        },
                        clusterTypeRepository.clusterTypeFlow(),
                    ) { name, resource, clustertype ->
                        val imageIdentifier = resource.value?.second
                        // The current device is marked as system manager only when the cluster
                        // type equals PRIMARY; a null or other cluster type gives false.
                        val isPrimary = clustertype == ClusterType.PRIMARY
                        val device = DeviceItem.CurrentDevice(
                            deviceImage = imageIdentifier,
                            name = name.orEmpty(),
                            serialNumber = resource.value?.first.orEmpty(),
                            isSystemManager = isPrimary,
                        )
                        // The device is built in every state, so Loading, Empty and Error still
                        // carry it. The status itself comes only from the tag-based resource, not
                        // from the name or cluster flows.
                        return@combine when (resource) {
                            is Resource.Success -> Resource.Success(device)
                            is Resource.Loading -> Resource.Loading(device)
                            is Resource.Empty -> Resource.Empty(device)
                            is Resource.Error -> Resource.Error(resource.reason, resource.throwable, device)
                        }
                    }
                } else {
                    // When the feature is not supported on the current device, this side
                    // contributes no item but counts as Success, so it never holds the result in
                    // Loading.
                    flowOf(Resource.Success(null))
                }

                // This gate checks FeatureType.Devices on the current device, not the requested
                // feature; the requested feature is checked per device later in filterDevices.
                val otherDevicesFlow = if (supportedFeatures.hasFeature(FeatureType.Devices, ComponentId.CurrentDevice)) {
                    deviceListRepository.getDevices(false).flatMapLatest { loadedDeviceListResource ->
                        val loadedDeviceList = loadedDeviceListResource.value
                        if (loadedDeviceList == null) {
                            // A list resource without a value keeps its state (for example Error)
                            // but carries a null list, so combineDevices adds no other devices.
                            flowOf(loadedDeviceListResource.withoutItems<DeviceItem.OtherDevice>())
                        } else {
                            enrichDeviceList(loadedDeviceList)
                                .map { enrichedDeviceList ->
                                    enrichedDeviceList.mapToDeviceItems(
                                        originalResource = loadedDeviceListResource,
                                        supportedFeatures = supportedFeatures,
                                        featureType = featureType,
                                    )
                                }
                        }
                    }
                } else {
                    flowOf(Resource.Success(emptyList()))
                }


                // The other-devices side goes through distinctUntilChanged, so a re-enrichment
                // that produces an equal list does not trigger a new combined result.
                combine(
                    currentDeviceFlow,
                    otherDevicesFlow.distinctUntilChanged(),
                ) { currentDeviceResource, otherDevicesResources ->
                    return@combine combineDevices(
                        currentDeviceResource,
                        otherDevicesResources,
                    )
                }
            }
            .distinctUntilChanged()

    /**
     * Model tags are collected from both registered and discovered devices, so one batched lookup
     * covers both groups.
     */
    private fun enrichDeviceList(deviceList: DeviceList): Flow<EnrichedDeviceList?> {
        val devices = deviceList.registeredDevices + deviceList.discoveredDevices

        val modelTagIds = devices.mapNotNull { it.modelTagId }
        // Deduplicates the tag ids before lookup. For example, tag ids [a, a, null, b] become [a,
        // b], because nulls were already dropped by mapNotNull.
        val distinctModelTagIds = modelTagIds.distinct()
        val deviceImageIdentifiers = deviceImageRepository.getDeviceImageIdentifier(distinctModelTagIds)
        val deviceDisplayNames = deviceNameRepository.getModelTagNames(distinctModelTagIds)
        return combine(deviceImageIdentifiers, deviceDisplayNames) { deviceImageIdentifiersResource, deviceNamesResource ->
            if (deviceImageIdentifiersResource is Resource.Loading || deviceNamesResource is Resource.Loading) {
                // A null result means the enrichment is not ready yet; mapToDeviceItems turns it
                // into Loading.
                return@combine null
            }

            deviceList.toDeviceListState(
                imageIdentifiers = deviceImageIdentifiersResource.value.orEmpty(),
                modelTagNames = deviceNamesResource.value.orEmpty(),
            )
        }
    }
    private fun EnrichedDeviceList?.mapToDeviceItems(
        originalResource: Resource<DeviceList>,
        supportedFeatures: SupportedFeatures,
        featureType: FeatureType,
    ): Resource<List<DeviceItem.OtherDevice>> {
        // Still enriching, so the result is Loading without items, whatever state the original
        // list is in.
        if (this == null) return Resource.Loading(null)

        // Only registered devices become items; discovered devices only feed the image and name
        // lookups.
        val devices = registeredDevices.filterDevices(supportedFeatures, featureType)

        // The status of the loaded list is carried over unchanged, with the filtered devices
        // attached.
        return when (originalResource) {
            is Resource.Success -> Resource.Success(devices)
            is Resource.Loading -> Resource.Loading(devices)
            is Resource.Empty -> Resource.Empty(devices)
            is Resource.Error -> Resource.Error(originalResource.reason, originalResource.throwable, devices)
        }
    }

    private fun List<EnrichedDigitalTwinDevice>.filterDevices(
        supportedFeatures: SupportedFeatures,
        featureType: FeatureType,
    ) = this
        .map {
            // Each device is wrapped with an OtherDevice component id built from its id, which is
            // the key that hasFeature checks next.
            DeviceItem.OtherDevice(
                id = ComponentId.OtherDevice(it.digitalTwinDevice.id),
                device = it,
            )
        }
        .filter { otherDevice ->
            supportedFeatures.hasFeature(featureType, otherDevice.id)
        }

    /**
     * Keeps the status and the error details of any resource but replaces its payload with null,
     * so it fits the other-devices list type.
     */
    private fun <T : DeviceItem> Resource<*>.withoutItems(): Resource<List<T>?> =
        when (this) {
            is Resource.Success -> Resource.Success(null)
            is Resource.Loading -> Resource.Loading(null)
            is Resource.Empty -> Resource.Empty(null)
            is Resource.Error -> Resource.Error(this.reason, this.throwable, null)
        }

    private fun combineDevices(
        currentDeviceResource: Resource<DeviceItem.CurrentDevice?>,
        otherDevicesResource: Resource<List<DeviceItem.OtherDevice>?>,
    ): Resource<Set<DeviceItem>> {
        // Any Loading side makes the whole result Loading with no value, even if the other side
        // already has data.
        if (currentDeviceResource is Resource.Loading || otherDevicesResource is Resource.Loading) {
            return Resource.Loading(null)
        }

        // The current device goes in first, when present, followed by the other devices. As a set,
        // equal items collapse into one.
        val items = buildSet<DeviceItem> {
            currentDeviceResource.value?.let { add(it) }
            addAll(otherDevicesResource.value.orEmpty())
        }

        // The final status follows the other-devices side only. For example, a Success current
        // device A with Error(reason, t, [B, C]) yields Error(reason, t, {A, B, C}).
        return when (otherDevicesResource) {
            is Resource.Success -> Resource.Success(items)
            is Resource.Empty -> Resource.Empty(items)
            is Resource.Error -> Resource.Error(otherDevicesResource.reason, otherDevicesResource.throwable, items)
            is Resource.Loading -> Resource.Loading(items)
        }
    }
}
