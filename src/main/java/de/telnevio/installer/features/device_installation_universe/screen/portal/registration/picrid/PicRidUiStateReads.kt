package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import portal.registration.ui.EldeTorPicRidContentUiState
import portal.registration.ui.EldeTorPicRidUiState

// The PIC/RID screen (EldeTorPicRidScreen) reads its ui state by these names.
internal val EldeTorPicRidContentUiState.input get() = picRidUiState
internal val EldeTorPicRidContentUiState.picHasError get() = isPicError
internal val EldeTorPicRidContentUiState.ridHasError get() = isRidError
internal val EldeTorPicRidContentUiState.showAvailabilityCheckLink get() = showShmInfoBox
internal val EldeTorPicRidContentUiState.isLoading get() = isFullscreenLoading

/** The form can be submitted while no check runs. */
internal val EldeTorPicRidUiState.isSubmitButtonEnabled get() = !contentState.isFullscreenLoading
