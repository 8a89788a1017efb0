package selftestui

import app.installer.connection.ConnectionHeaderUiState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import org.threeten.bp.ZonedDateTime
import selftestmodel.SelftestPdfFile

/** The self-test as SelftestViewModel states it. */
sealed interface SelftestUiState {
    data object Idle : SelftestUiState
    data object NoResult : SelftestUiState
    data object Failed : SelftestUiState
    data class Running(val progress: Float) : SelftestUiState

    /** A finished run with results, done at [time]. */
    sealed interface Result : SelftestUiState {
        val time: ZonedDateTime?

        data class Completed(override val time: ZonedDateTime?, val file: SelftestPdfFile?) : Result
        data class PdfLoading(override val time: ZonedDateTime?) : Result
        data class PdfFailed(override val time: ZonedDateTime?) : Result
    }
}

/** The self-test screen: its content, the device header and the sheet. */
data class ScreenState(
    val contentState: SelftestUiState,
    val connectionHeader: ConnectionHeaderUiState,
    val sheetState: SheetState,
)
