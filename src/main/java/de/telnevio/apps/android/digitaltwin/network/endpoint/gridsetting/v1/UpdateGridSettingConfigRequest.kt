/*
 * Builds a JSON Patch from the set fields of the update params and sends it to updateProperties
 * for plant "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingConfigUpdateParams
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem

suspend fun GridSettingApiDataSourceV1Impl.updateGridSettingConfigRequest(
    value: GridSettingConfigUpdateParams,
    request: ComponentId,
) = run {

    // A null field adds no item, so setting only type and phase gives two Replace items, /gridType
    // then /phaseAssignment; all null still sends an empty list.
    val payload = buildList {
        value.gridSettingCodeId?.let { add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/gridSetting", it.value)) }
        value.gridSettingTypeId?.let { add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/gridType", it.value)) }
        value.gridSettingPhaseId?.let { add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/phaseAssignment", it.value)) }
    }

    gridSettingApiServiceV1.updateProperties(plantId = "Plant:1", request.toWireName(), payload)
}
