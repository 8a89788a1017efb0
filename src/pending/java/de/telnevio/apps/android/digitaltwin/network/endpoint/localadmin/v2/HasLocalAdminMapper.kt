/*
 * Reduces the has-local-admin result to the shared state mapping.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.apierror.Resource

/**
 * Only the Resource's state is used here, so any payload type is accepted.
 */
internal fun LocalAdminApiDataSourceV2Impl.hasLocalAdminMapper(
    result: Resource<*>
) = mapState(result)
