/*
 * Builds one JSON Patch replace operation on /wifi/configuration/isWifiEnabled carrying the
 * requested flag. It sends it through the same patch endpoint as the general configuration
 * request. The response holds the task id that pollSetWifiEnabledTask checks.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import connectionmode.toWireName
import app.device2.GarvaVoRequestType.ComponentId as ControlAreaId
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

suspend fun WifiApiDataSourceV2Impl.requestSetWifiEnabled(
    controlAreaId: ControlAreaId,
    enabled: Boolean,
): Resource<ApiTaskStatusIdResponse> {
    val deviceId = "Plant:1"
    val wireName = controlAreaId.toWireName()
    // The body lists only the isWifiEnabled path. For example, enabled = false sends a single
    // replace with value false and nothing else.
    val body = listOf(
        JsonPatchItem(
            operation = ApiJsonPatchOperation.Replace,
            path = "/wifi/configuration/isWifiEnabled",
            value = enabled,
        )
    )
    // The result is the untouched service Resource. Mapping to a TaskStatusId happens in
    // mapSetWifiEnabledResult.
    return wifiApiService.patchWifiConfiguration(deviceId, wireName, body)
}
