/*
 * Returns true only when the throwable is a DigitalTwinApiDataSource.RetryException; every other
 * throwable yields false.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun singleTwinRetryPredicate(
    flow: FlowCollector<Resource<Any?>>,
    throwable: Throwable,
    l: Long,
) = throwable is DigitalTwinApiDataSource.RetryException
