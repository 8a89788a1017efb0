package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.TimeMark

/**
     * Transforms the network response until the validation passes, or a timeout is reached.
     *
     * Returns true if the transformation should be retried, false if validation passes or timeout is reached
     * */
internal suspend fun <I, O, V> DigitalTwinApiDataSource.ValidateWithPollingStrategy<I, O, V>.transformWhileNotValidated(
    collector: FlowCollector<Resource<O>>,
    current: Resource<I>,
    mark: TimeMark
): Boolean {
    // The transform runs on every poll, before validation, so it also runs on responses that end
    // up discarded.
    val pulled = transform(current)
    // Validation passing wins over an expired timeout, so a late but valid result is still
    // emitted.
    return if (validator.invoke(current, pulled)) {
        collector.emit(pulled)
        false
    } else if (mark.elapsedNow() > timeout) {
        collector.emit(Resource.Error(ApiError.BackendTimeout))
        false
    } else {
        true
    }
}
