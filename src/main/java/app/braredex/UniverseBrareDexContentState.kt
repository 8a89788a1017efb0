package app.braredex

import braredex.BrareDexHeaderState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState

/**
 * isSetLoading is kept beside header and body so that all three change together in one copy.
 */
data class UniverseBrareDexContentState(
    val headerState: BrareDexHeaderState,
    val bodyState: ConnectionBodyState,
    val isLoading: Boolean
) {
    /** The header: the device and its connection status (the screen reads it as the device). */
    val device: BrareDexHeaderState get() = headerState
}
