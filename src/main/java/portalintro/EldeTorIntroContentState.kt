package portalintro

/** The intro's content: [isLoading] while the device is connected or the plant's data is read. */
data class EldeTorIntroContentState(val isLoading: Boolean)
