/*
 * Maps a raw device-properties resource to a DeviceList resource through DeviceMapper, keeping the
 * Success, Loading, Empty or Error state.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.apierror.Resource
import app.device.mapping.DeviceMapper
import app.devices.api.DevicesProperties
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList

internal class SetPropertiesDeviceListMapper {


    suspend operator fun invoke(input: Resource<DevicesProperties>): Resource<DeviceList> {
        return when (input) {
            is Resource.Success -> {
                // Success is mapped without a null check, while the branches below map only a
                // present value and otherwise pass null.
                Resource.Success(
                    DeviceMapper.toDeviceList(input.value)
                )
            }

            is Resource.Loading -> {
                Resource.Loading(
                    input.value?.let {
                        DeviceMapper.toDeviceList(it)
                    }
                )
            }

            is Resource.Empty -> {
                Resource.Empty(
                    input.value?.let {
                        DeviceMapper.toDeviceList(it)
                    }
                )
            }

            is Resource.Error -> {
                // The reason and throwable carry over unchanged, so callers still see the original
                // failure.
                Resource.Error(
                    reason = input.reason,
                    throwable = input.throwable,
                    value = input.value?.let {
                        DeviceMapper.toDeviceList(it)
                    },
                )
            }
        }
    }
}
