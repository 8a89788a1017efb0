package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

/** Fetch battery backup settings for [componentId]. */
internal suspend fun TalviDorApiDataSourceV2Impl.fetchTalviDor(componentId: ComponentId) =
  talviDorService.fetchProperties("Plant:1", componentName = componentId.toWireName())
