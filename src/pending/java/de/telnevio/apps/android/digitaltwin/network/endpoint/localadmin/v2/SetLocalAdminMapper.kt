/*
 * Maps a set-local-admin result through mapState.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.apierror.Resource

/**
 * Only the result's state matters, so any Resource payload is accepted.
 */
internal fun LocalAdminApiDataSourceV2Impl.setLocalAdminMapper(result: Resource<*>) =
    mapState(result)
