/*
 * Handles one polled device-list result inside a retried flow, either emitting a final result or
 * throwing to ask for another poll. A Success with no scanning driver is emitted as is. If some
 * driver is still scanning, it emits a timeout Error once the configured timeout has passed since
 * startTimeMillis; otherwise it waits the polling interval and throws RetryException, which
 * IsScanningVerificationErrorPredicate accepts for retry. Error, Empty and Loading pass through
 * with their values dropped to null.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class IsScanningVerificationFlow(
    private val startTimeMillis: Long,
    private val timeoutConfig: DevicesApiDataSourceV2Impl.IsScanningVerificationStrategy
) {


    @Throws(DigitalTwinApiDataSource.RetryException::class)
    suspend operator fun invoke(fc: FlowCollector<Resource<DeviceList>>, inputResource: Resource<DeviceList>) {
        when (inputResource) {
            is Resource.Error -> {
                fc.emit(
                    Resource.Error(
                        inputResource.reason,
                        inputResource.throwable,
                        null
                    )
                )
            }

            is Resource.Success -> {
                val isScanning = inputResource.value.additionalProperties.mapValues {
                    // A driver whose isScanning is null counts as not scanning, so an all-null map
                    // is treated as finished.
                    it.value.isScanning ?: false
                }

                val isAnyDriverScanning = isScanning.any { it.value }

                val delayTimePassed = System.currentTimeMillis() - startTimeMillis
                // Elapsed time counts from startTimeMillis, not from this attempt, and the
                // comparison is strict: with start 1000, now 31500 and timeout 30000, the elapsed
                // 30500 exceeds 30000, so the timeout is reached.
                val timeoutReached = delayTimePassed > timeoutConfig.timeout

                if (!isAnyDriverScanning) {
                    fc.emit(Resource.Success(inputResource.value))
                } else if (timeoutReached) {
                    fc.emit(
                        Resource.Error(
                            reason = ApiError.ApiErrorGeneric,
                            throwable = Throwable("Timeout for Scanning reached")
                        )
                    )
                } else {
                    // still scanning: wait and let the retry predicate restart the request
                    delay(timeoutConfig.pollingInterval)
                    // The delay runs before the throw, so every retry is spaced by the polling
                    // interval.
                    throw DigitalTwinApiDataSource.RetryException()
                }
            }

            is Resource.Empty -> {
                fc.emit(Resource.Empty(null))
            }

            is Resource.Loading -> {
                fc.emit(
                    Resource.Loading(null)
                )
            }
        }
    }
}
