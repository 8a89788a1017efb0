/*
 * Describes the fallback selection area in one of three states: nothing to show, a form to set the
 * fallback, or keeping the current values.
 */
package garvavo

sealed interface FallbackSelectionContentState {

    data object Empty : FallbackSelectionContentState

    /**
     * The percent and timeout are held as text input, each with its own int bounds and a flag for
     * showing its error.
     */
    data class SetFallback(
        val maxValueInPercent: String,
        val maxValueInPercentMin: Int,
        val maxValueInPercentMax: Int,
        val showMaxValueError: Boolean,
        val timeoutInSeconds: String,
        val timeoutInSecondsMin: Int,
        val timeoutInSecondsMax: Int,
        val showTimeoutError: Boolean,
    ) : FallbackSelectionContentState

    data object KeepValues : FallbackSelectionContentState
}
