/*
 * Sends a JSON Patch that sets a component's active model to the given power class. It returns the
 * task id response that mapTaskStatusIdResource consumes.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

/**
 * The body holds exactly one replace operation on /activeModel, and the component's wire name is
 * sent as the category.
 */
internal suspend fun PowerSelectApiDataSourceV2Impl.patchPowerClass(
    componentId: ComponentId,
    powerClass: String,
): Resource<ApiTaskStatusIdResponse> = powerSelectApiService.patchProperties(
    body = listOf(
        JsonPatchItem(
            op = ApiJsonPatchOperation.Replace,
            path = "/activeModel",
            value = powerClass,
        ),
    ),
    gridId = "Plant:1",
    category = componentId.toWireName(),
)
