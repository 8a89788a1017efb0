package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

/** Refetch battery backup settings for [request]. */
internal suspend fun TalviDorApiDataSourceV2Impl.refetchTalviDor(
  request: ComponentId
) = talviDorService.fetchProperties("Plant:1", componentName = request.toWireName())
