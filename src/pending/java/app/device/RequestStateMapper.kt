/*
 * Merges a request result into a state: success replaces the value, while an error keeps the
 * previously held value with its reason.
 */
package app.device

import app.result.Result2
import app.result.ValueState

fun <T> ValueState<out T>.toCombinedState(requestState: Result2<out T>): ValueState<T> {
    return when (requestState) {
        is Result2.ErrorResult -> ValueState.ErrorState(requestState.reason, value)
        is Result2.SuccessResult -> ValueState.SuccessState(requestState.value)
    }
}
