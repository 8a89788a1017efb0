/*
 * Returns its resource argument unchanged, with no mapping or check.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.Resource
import twin.TwinBase

internal fun singleTwinVerificationIdentity(resource: Resource<TwinBase>): Resource<TwinBase> = resource
