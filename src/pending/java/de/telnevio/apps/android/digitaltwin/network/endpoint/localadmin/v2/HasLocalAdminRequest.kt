/*
 * Builds the request that asks whether a component has a local admin.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

/**
 * It calls getLocalAdminProperties with "Plant:1" and the component's wire name, the same call
 * made by localAdminPropertiesRequest.
 */
internal suspend fun LocalAdminApiDataSourceV2Impl.hasLocalAdminRequest(
    componentId: ComponentId,
) = localAdminApiServiceV2.getLocalAdminProperties("Plant:1", componentId.toWireName())
