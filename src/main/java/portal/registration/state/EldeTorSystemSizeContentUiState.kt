/*
 * Holds the system size screen's content: a loading flag, the entered power values and one error
 * flag per value.
 */
package portal.registration.state

data class EldeTorSystemSizeContentUiState(
    val isFullscreenLoading: Boolean = false,
    val systemSizeUiState: SystemSizeUiState = SystemSizeUiState(),
    val isPeakPowerError: Boolean = false,
    val isDcPowerInputMaxError: Boolean = false
)
