/*
 * Collapses any update response into a Resource of Unit by delegating to mapToUnit, whatever its
 * payload type.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import app.apierror.Resource
import app.apierror.mapToUnit

internal fun updateEthernetUnitMapper(result: Resource<*>) : Resource<Unit> {

    return result.mapToUnit()
}
