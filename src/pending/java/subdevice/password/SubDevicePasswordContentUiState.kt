package subdevice.password

/**
 * All defaults give an empty, idle form with the info box hidden.
 */
data class SubDevicePasswordContentUiState(
    val passwordInfo: SubDevicePasswordInfo = SubDevicePasswordInfo(),
    val isLoading: Boolean = false,
    val showShmInfoBox: Boolean = false,
)
