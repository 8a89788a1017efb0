package holder

import garvavo.FallbackSelectionContentState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The fallback screen's input of each mode (for `GarvaVoSettingsViewModel` and its callbacks):
 * [flow] the mode's content as the installer edits it, [state] its current value.
 */
abstract class FallbackModeHolder(initial: FallbackSelectionContentState) {
    val flow = MutableStateFlow(initial)
    val state: FallbackSelectionContentState get() = flow.value
}

/** The fallback limit: the device's maximum value and timeout as text, with their ranges, no errors shown yet. */
class Mode1Holder(
    timeoutInSeconds: Int?,
    maxValueInPercent: Int?,
    maxValueInPercentMin: Int,
    maxValueInPercentMax: Int,
    timeoutInSecondsMin: Int,
    timeoutInSecondsMax: Int,
) : FallbackModeHolder(
    FallbackSelectionContentState.SetFallback(
        maxValueInPercent = maxValueInPercent?.toString().orEmpty(),
        maxValueInPercentMin = maxValueInPercentMin,
        maxValueInPercentMax = maxValueInPercentMax,
        showMaxValueError = false,
        timeoutInSeconds = timeoutInSeconds?.toString().orEmpty(),
        timeoutInSecondsMin = timeoutInSecondsMin,
        timeoutInSecondsMax = timeoutInSecondsMax,
        showTimeoutError = false,
    ),
)

/** Keeping the last values: nothing to enter. */
class Mode2Holder : FallbackModeHolder(FallbackSelectionContentState.KeepValues)

/** No mode chosen: nothing to enter. */
class NoModeHolder : FallbackModeHolder(FallbackSelectionContentState.Empty)
