/*
 * Fold state for withPreviousValue: no value yet, one value, then previous and current pairs.
 */
package de.telnevio.domain.extensions

internal sealed interface PreviousValueState<out T> {
    @JvmInline
    value class First<out T>(val value: T): PreviousValueState<T>
    data object Initial: PreviousValueState<Nothing>
    data class Ongoing<out T>(val previous: T, val current: T): PreviousValueState<T>
}
