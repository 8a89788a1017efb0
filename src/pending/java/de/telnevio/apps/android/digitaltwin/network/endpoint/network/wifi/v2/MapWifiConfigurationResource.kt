/*
 * Converts a Resource of WlanProperties into a Resource of WifiConfiguration with
 * WifiMapper.toWifiOptions, keeping the state. Success needs a non-null mapping result, or it
 * becomes an Error. Loading, Empty and Error map only a present value, and Error keeps its reason
 * and throwable.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import wifi.WifiConfiguration
import app.wifi3.WifiMapper
import app.wifi4.WlanProperties

fun mapWifiConfigurationResource(
    resource: Resource<WlanProperties>
): Resource<WifiConfiguration> {
    return when (resource) {
        is Resource.Success -> {
            // toWifiOptions may return null, which the next line treats as a failed success.
            val value = WifiMapper.toWifiOptions(resource.value)
            if (value != null) Resource.Success(value)
            else Resource.Error(throwable = IllegalStateException())
        }
        is Resource.Loading ->
            Resource.Loading(value = resource.value?.let(WifiMapper::toWifiOptions))
        is Resource.Empty ->
            Resource.Empty(value = resource.value?.let(WifiMapper::toWifiOptions))
        is Resource.Error ->
            Resource.Error(
                reason = resource.reason,
                value = resource.value?.let(WifiMapper::toWifiOptions),
                throwable = resource.throwable,
            )
    }
}
