package de.telnevio.domain.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

// Emits upstream values and completes after the first value that is a result
fun <T> Flow<T>.transformUntilResult(): Flow<T> = transformWhile { value ->
    emit(value)
    // Returning false after emitting makes the result itself the last value emitted, so it is
    // included rather than dropped.
    value !is Result<*>
}
