/*
 * Reduces a set-local-admin result to a Unit Resource.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2

import app.apierror.Resource
import app.apierror.mapToUnit

/**
 * Drops the payload through mapToUnit, so callers see only the outcome.
 */
internal fun LocalAdminApiDataSourceV2Impl.setLocalAdminResultMapper(
    result: Resource<*>
) = result.mapToUnit()
