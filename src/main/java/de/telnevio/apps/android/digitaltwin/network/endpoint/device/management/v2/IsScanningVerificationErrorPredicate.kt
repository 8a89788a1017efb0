/*
 * Decides whether a failed flow may retry: only a DigitalTwinApiDataSource.RetryException counts,
 * which IsScanningVerificationFlow throws while drivers are still scanning.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.flow.FlowCollector

internal class IsScanningVerificationErrorPredicate {
    suspend operator fun invoke(collector: FlowCollector<*>, t: Throwable, attempt: Long): Boolean {
        return t is DigitalTwinApiDataSource.RetryException
    }

}
