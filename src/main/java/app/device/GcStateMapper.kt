package app.device

import app.result.Result2
import app.result.ValueState

/** Folds a device result into the cached value state. */
object GcStateMapper {
    /**
     * A success replaces the cached value (a success without value clears it); an error keeps the
     * last known value and records the error's reason.
     */
    @JvmStatic
    fun map(current: ValueState<Any?>, result: Result2<Any?>): ValueState<Any?> = when (result) {
        is Result2.Success -> result.value?.let { ValueState.Success(it) } ?: ValueState.NotSet
        is Result2.Error -> ValueState.Error(current.value, result.reason)
    }
}
