package subdevice.password

/**
 * All defaults give an empty, idle form with the info box hidden.
 */
data class SubDevicePasswordContentUiState(
    val passwordInfo: SubDevicePasswordInfo = SubDevicePasswordInfo(),
    val isLoading: Boolean = false,
    // whether the step may be left without a new password (once one is set)
    val skippable: Boolean = false,
    val showShmInfoBox: Boolean = false,
)
