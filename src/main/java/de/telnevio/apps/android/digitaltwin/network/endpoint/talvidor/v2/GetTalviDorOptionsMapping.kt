package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.apierror.Resource
import app.battery.WebUiStateStore
import app.battery2.TalviDorOptions
import apierror.mapDataNotNull
import talvidor.toTalviDorTypeSettings

/** Map battery backup options resource to domain. */
internal fun mapTalviDorOptions(
  result: Resource<WebUiStateStore>
): Resource<TalviDorOptions> =
  result.mapDataNotNull { it.toTalviDorTypeSettings() }
