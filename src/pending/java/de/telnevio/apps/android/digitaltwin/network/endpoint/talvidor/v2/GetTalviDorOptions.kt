package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

/** Fetch battery backup settings options for [request]. */
internal suspend fun TalviDorApiDataSourceV2Impl.fetchTalviDorOptions(
  request: ComponentId
) = talviDorService.fetchOptions("Plant:1", componentName = request.toWireName())
