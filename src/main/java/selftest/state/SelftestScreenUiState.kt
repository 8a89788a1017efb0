package selftest.state

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import org.threeten.bp.ZonedDateTime

/** The self-test card as SelftestScreen draws it. */
sealed interface SelftestUiState {
    data object SelftestUiStateLoading : SelftestUiState
    data object SelftestUiStateIdle : SelftestUiState
    data object SelftestUiStateError : SelftestUiState
    data class SelftestUiStateRunning(val progress: Float) : SelftestUiState

    /** A run with results, done at [time]: its report written ([Success]), being written ([Loading]) or failed ([Failure]). */
    sealed interface SelftestUiStateResult : SelftestUiState {
        val time: ZonedDateTime?

        data class Success(override val time: ZonedDateTime?) : SelftestUiStateResult
        data class Loading(override val time: ZonedDateTime?) : SelftestUiStateResult
        data class Failure(override val time: ZonedDateTime?) : SelftestUiStateResult
    }
}

/** What SelftestScreen draws: the card and the sheet. */
data class SelftestScreenUiState(val contentState: SelftestUiState, val sheetState: SheetState)
