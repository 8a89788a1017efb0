/*
 * Fetches the info properties of one device component and converts the API payload into the
 * DeviceInfo model. The request lambda calls fetchDeviceInfoProperties with a fixed plant id and
 * the component id's wire name. The mapper lambda passed to the inherited execute then rewraps
 * each Resource state with its converted value, so callers never see the raw API type.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.info.v1

import kotlinx.coroutines.flow.Flow
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import connectionmode.toWireName
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import devicemodel.DeviceInfoModel as DeviceInfo
import api.deviceinfo.DeviceInfoApi
import api.deviceinfo.NavigationTargetResolver
import mapping2.toModel
import client.ApiClient
import client.ApiConfig

/**
 * Implementation of [NavigationTargetResolver].
 */
class DeviceInfoApiDataSourceV1Impl(
    client: ApiClient,
    config: ApiConfig,
    private val deviceInfoApiServiceV1: DeviceInfoApi,
) : DigitalTwinApiDataSource(client, config), NavigationTargetResolver {
    /**
     * Returns execute's Flow as it is, with no state kept in this class between calls.
     */
    override fun getDeviceInfo(
        componentId: ActivePowerFallbackRequestType.ComponentId,
    ): Flow<Resource<DeviceInfo>> =
        execute(
            {
                // The plant id is a literal here, separate from any PLANT constant elsewhere, so
                // changing one does not change the other.
                deviceInfoApiServiceV1
                    .fetchDeviceInfoProperties(plantId = "Plant:1", componentId = componentId.toWireName())
            },
            { result ->
                when (result) {
                    is Resource.Success -> {
                        // The safe call yields null when the Success carries no payload.
                        val deviceInfo = result.value?.toModel()
                        if (deviceInfo != null) {
                            // Only a Success with a converted model stays a Success.
                            Resource.Success(deviceInfo)
                        } else {
                            // A Success without a payload becomes an Error with no reason or
                            // message, so collectors can tell it apart from a real Success.
                            Resource.Error(throwable = IllegalStateException())
                        }
                    }
                    is Resource.Loading ->
                        Resource.Loading(result.value?.toModel())
                    is Resource.Empty ->
                        Resource.Empty(result.value?.toModel())
                    is Resource.Error ->
                        Resource.Error(
                            result.reason,
                            result.throwable,
                            result.value?.toModel(),
                        )
                }
            },
            null,
        )
}
