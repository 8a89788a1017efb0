package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import app.apierror.Resource
import app.apierror.mapToUnit

/**
 * Map `Resource<*>` to `Resource<Unit>`.
 */
internal fun toUnitResult(result: Resource<*>) = result.mapToUnit()
