/*
 * Screen content state: the PIC and RID values, the info box, and the loading and error flags.
 */
package portal.registration.ui

data class EldeTorPicRidContentUiState(
    val picRidUiState: PicRidUiState,
    val showShmInfoBox: Boolean,
    val isFullscreenLoading: Boolean,
    val isPicError: Boolean,
    val isRidError: Boolean
)
