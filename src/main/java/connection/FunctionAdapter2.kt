package connection

import androidx.compose.ui.unit.IntSize

import androidx.compose.runtime.MutableState

import strings.StringUtils2

class FunctionAdapter2(
    private val target: Any,
    private val mode: Int,
) : Function1<Any?, Unit> {
    /**
     * Mode 0 expects a String and forwards it trimmed; any other mode expects an IntSize and stores a
     * copy into the state.
     */
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val value = StringUtils2.trim(input as String).toString()
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Unit)(value)
            }
            else -> {
                // A wrong argument type for the mode throws ClassCastException rather than being
                // ignored.
                val value = input as IntSize
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<IntSize>).value = value
            }
        }
    }
}
