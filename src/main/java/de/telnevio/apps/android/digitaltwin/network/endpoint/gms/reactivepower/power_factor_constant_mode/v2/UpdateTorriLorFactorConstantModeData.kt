/*
 * Writes a component's power factor constant mode settings as a JSON Patch and returns the
 * service's raw response. The response body type is the one mapTaskStatusIdResult reads. Two
 * Replace operations are built from the data, one for the feed-in excitation and one for the power
 * factor. Both are sent in a single updateProperties call for plant "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import retrofit2.Response
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.model.ApiTorriLorFactorConstantModeExcitationV2
import jsonpatch.JsonPatchItem
import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData
import app.api.powerfactor.TorriLorFactorConstantModeApi
import taskstatus2.ApiTaskStatusIdResponse

public suspend fun updateTorriLorFactorConstantModeData(
    torriLorFactorConstantModeApiService: TorriLorFactorConstantModeApi,
    data: TorriLorFactorConstantModeData,
    componentId: ComponentId
): Response<ApiTaskStatusIdResponse> {
    // The list order fixes the order of operations in the patch: excitation is replaced before
    // powerFactor, and both paths sit under /feedIn.
    val operations = listOf(
        JsonPatchItem(
            operation = ApiJsonPatchOperation.Replace,
            path = "/feedIn/excitation",
            value = when (data.excitation) {
                // The when is used as a value, so it must cover every excitation constant. Adding
                // a constant to TorriLorFactorConstantModeExcitation stops this from compiling
                // until it is mapped here.
                TorriLorFactorConstantModeExcitation.OV_EXT -> ApiTorriLorFactorConstantModeExcitationV2.OvExt
                TorriLorFactorConstantModeExcitation.UN_EXT -> ApiTorriLorFactorConstantModeExcitationV2.UnExt
            }
        ),
        JsonPatchItem(
            operation = ApiJsonPatchOperation.Replace,
            path = "/feedIn/powerFactor",
            value = data.powerFactor
        )
    )

    // The response is returned without checking its status, and powerFactor is sent as given with
    // no range check in this function.
    return torriLorFactorConstantModeApiService.updateProperties(
        plantId = "Plant:1",
        deviceId = componentId.toWireName(),
        jsonPatchItem = operations
    )
}
