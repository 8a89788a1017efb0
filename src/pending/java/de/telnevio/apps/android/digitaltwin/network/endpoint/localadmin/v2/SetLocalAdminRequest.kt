/*
 * Sends new local admin credentials for one component as a properties update.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import auth.localadmin.LocalAdmin
import api.localadmin.ApiLocalAdminPropertiesV2
import api.localadmin.ApiLocalAdminUserV2

/**
 * Username, password, old password and culture name come from inputParams, along with fixed user
 * fields. The request always uses "Plant:1" and twinState 1, and the component is sent by its wire
 * name.
 */
internal suspend fun LocalAdminApiDataSourceV2Impl.setLocalAdminRequest(
    componentId: ComponentId,
    inputParams: LocalAdmin
) = localAdminApiServiceV2.updateLocalAdminProperties(
    "Plant:1",
    componentId.toWireName(),
    ApiLocalAdminPropertiesV2(
        user = ApiLocalAdminUserV2("", "", "", inputParams.password, inputParams.username, inputParams.cultureName, inputParams.oldPassword),
        twinState = 1
    )
)
