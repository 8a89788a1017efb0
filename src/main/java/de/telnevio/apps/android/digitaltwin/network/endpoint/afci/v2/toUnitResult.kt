package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import app.apierror.Resource
import app.apierror.mapToUnit

/**
 * mapping function which want to map any given resource to a unit resource
 */
internal fun <T : Any> Resource<T>.mapToUnit(): Resource<Unit> = mapToUnit(this)
