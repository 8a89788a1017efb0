package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.apierror.Resource

/** Map a fetched battery backup resource with the data source's own mapper. */
internal fun TalviDorApiDataSourceV2Impl.mapTalviDorResult(result: Resource<*>) =
  toTalviDorResult(result)
