/*
 * Reads a Compose MutableState's current value, ignoring the passed composition-local map.
 */
package runtime.slots

import androidx.compose.runtime.MutableState

data class DynamicValueHolder<T>(val state: MutableState<T>) : ReadableValue<T> {
    override fun read(map: CompositionLocalMap) = state.value
}
