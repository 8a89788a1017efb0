package de.telnevio.domain.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.withIndex

/**
 * Runs the action only for the element at index 0, once per collection, and passes every value
 * through unchanged.
 */
fun <T> Flow<T>.onFirst(action: suspend (values: T) -> Unit) = withIndex()
    .onEach { value ->
        if (value.index == 0) {
            action.invoke(value.value)
        }
    }
    .map { value -> value.value }

/**
 * Invokes the given [action] on the first element that matches the [predicate].
 * The matching is stateful because it only considers the first match:
 * if the successive upstream values should be matched against a given predicate use [onEach].
 */
fun <T> Flow<T>.onFirstWhereStateful(
        predicate: suspend (T) -> Boolean,
        action: suspend (value: T) -> Unit
): Flow<T> {
    // The flag is shared by every collection of the returned flow, so once any collector matches,
    // later collectors never run the action.
    var matched = false
    return onEach { value ->
        if (predicate(value) && !matched) {
            matched = true
            action(value)
        }
    }
}

/**
 * Pairs each value with the one before it, for example 1, 2, 3 gives (null, 1), (1, 2), (2, 3); an
 * empty upstream emits nothing.
 */
fun <T> Flow<T>.withPreviousValue(): Flow<Pair<T?, T>> = runningFold(PreviousValueState.Initial as PreviousValueState<T>) { state, current ->
    when (state) {
        PreviousValueState.Initial -> PreviousValueState.First(current)
        is PreviousValueState.First -> PreviousValueState.Ongoing(state.value, current)
        is PreviousValueState.Ongoing -> PreviousValueState.Ongoing(state.current, current)
    }
}.transform { value ->
    when (value) {
        // runningFold always emits its initial state first, so it is dropped here.
        PreviousValueState.Initial -> {
            // Skip
        }
        is PreviousValueState.First -> emit(Pair(null, value.value))
        is PreviousValueState.Ongoing -> emit(Pair(value.previous,value.current))
    }
}
