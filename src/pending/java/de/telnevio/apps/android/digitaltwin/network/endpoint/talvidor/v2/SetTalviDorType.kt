package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.device2.GarvaVoRequestType.ComponentId
import jsonpatch.JsonPatchItem
import connectionmode.toWireName

/** Update battery backup type for [componentName] with [type]. */
internal suspend fun TalviDorApiDataSourceV2Impl.updateTalviDorType(
  componentName: ComponentId,
  type: JsonPatchItem,
) =
  talviDorService.updateProperties("Plant:1", componentName.toWireName(), listOf(type))
