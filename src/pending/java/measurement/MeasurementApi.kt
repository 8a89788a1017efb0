/*
 * Wraps the Android MeasurementManager's callback-based calls in suspend functions for status
 * lookup, attribution registration and deletion. The nested implementation gets the manager once
 * from the Context, and each method suspends on a cancellable coroutine. It passes an executor
 * that runs each callback on whatever thread the manager delivers it, and resumes through an
 * OutcomeReceiver adapter, so a manager error is thrown at the suspend point.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {

    /**
     * Lint's API-level warnings are silenced here, and the class itself makes no SDK-level check
     * before using MeasurementManager.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerImpl(context: Context) : MeasurementApi() {

        /**
         * The declared type is non-null, so construction throws if getSystemService returns null.
         */
        @JvmField
        val measurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        /**
         * Returns the status of the Measurement API.
         */
        suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus({ it.run() }, continuation.asOutcomeReceiver())
        }

        /**
         * Registers an attribution source for the given input event.
         */
        suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // The manager's success value is typed as Any and discarded, so the function completes
            // with Unit once the receiver resumes.
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        /**
         * Registers a web attribution source.
         */
        suspend fun registerWebSource(registrationRequest: WebSourceRequest) {
            suspendCancellableCoroutine<Any> { continuation ->
                registrationRequest.asParams().let {
                    // The inner it names the Runnable the executor receives and shadows the
                    // converted params, which are passed as the first argument.
                    measurementManager.registerWebSource(
                        it,
                        { it.run() },
                        continuation.asOutcomeReceiver()
                    )
                }
            }
        }

        /**
         * Registers a trigger.
         */
        suspend fun registerTrigger(trigger: Uri) {
            // No input event is passed here, so the trigger is registered from the URI alone.
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerTrigger(
                    trigger,
                    { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        /**
         * Registers a web trigger.
         */
        suspend fun registerWebTrigger(registrationRequest: WebTriggerRequest) {
            suspendCancellableCoroutine<Any> { continuation ->
                registrationRequest.asParams().let {
                    measurementManager.registerWebTrigger(
                        it,
                        { it.run() },
                        continuation.asOutcomeReceiver()
                    )
                }
            }
        }

        /**
         * Deletes registrations via the MeasurementManager.
         */
        suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
            // The request is converted with asDeletionParams instead of asParams, and a manager
            // failure is rethrown to the caller.
            suspendCancellableCoroutine<Any> { continuation ->
                deletionRequest.asDeletionParams().let {
                    measurementManager.deleteRegistrations(
                        it,
                        { it.run() },
                        continuation.asOutcomeReceiver()
                    )
                }
            }
        }
    }

}
