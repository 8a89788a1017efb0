/*
 * Fetches the local admin properties of one component.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

/**
 * The component is sent by its wire name from toWireName, with "Plant:1" as the first argument.
 */
internal suspend fun LocalAdminApiDataSourceV2Impl.localAdminPropertiesRequest(
    componentId: ComponentId,
) = localAdminApiServiceV2.getLocalAdminProperties("Plant:1", componentId.toWireName())
