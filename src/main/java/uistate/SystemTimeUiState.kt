package uistate

import app.installer.connection.ConnectionHeaderUiState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The system time screen (SystemTimeViewModel): the device header, the status card and the screen's sheet. */
data class SystemTimeUiState(
    val header: ConnectionHeaderUiState,
    val status: SystemTimeStatusState,
    val sheetState: SheetState.SheetStateBase,
)

/** What a status card shows: one of the four [StatusType]s. */
interface StatusCardData {
    val type: StatusType
}

/** The look of a status card (SystemTimeStatus): a running step, done, not known yet, or needing attention. */
sealed interface StatusType {
    data object Loading : StatusType
    data object Success : StatusType
    data object Error : StatusType
    data object Warning : StatusType
}

/**
 * Where setting the device's clock stands (SystemTimeStatusStateFactory). [Idle]: nothing known yet
 * (shown as the loading of the system time); [Adjusting]: the phone's time is being written;
 * [Success]: the device reports a valid time; [Error]: the write or the check failed, the device's
 * time still differs (the installer may continue anyway).
 */
sealed interface SystemTimeStatusKind {
    data object Idle : SystemTimeStatusKind
    data object Adjusting : SystemTimeStatusKind
    data object Success : SystemTimeStatusKind
    data object Error : SystemTimeStatusKind
}

/** The status card of the system time screen for [kind]. */
data class SystemTimeStatusState(val kind: SystemTimeStatusKind) : StatusCardData {
    override val type: StatusType
        get() = when (kind) {
            SystemTimeStatusKind.Idle -> StatusType.Error
            SystemTimeStatusKind.Adjusting -> StatusType.Loading
            SystemTimeStatusKind.Success -> StatusType.Success
            SystemTimeStatusKind.Error -> StatusType.Warning
        }
}
