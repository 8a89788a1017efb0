package norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The string ids of a meter settings sheet (the meter settings' bottom sheet overrides some). */
data class MeterSheetTexts(val text: Int, val supportingText: Int, val primaryButtonText: Int, val secondaryButtonText: Int?)

/** The meter settings sheets' own texts: read again or write again, else go back; the hint's continue. */
fun SheetState.MeterSettings.resolveStateTexts(): MeterSheetTexts = when (this) {
    SheetState.MeterSettings.RemoveMeterLoopTypeHint ->
        MeterSheetTexts(R.string.meter_sheet_hint_title, R.string.meter_sheet_hint_description, R.string.meter_sheet_continue, R.string.meter_sheet_back)
    else -> MeterSheetTexts(R.string.meter_sheet_failed_title, R.string.meter_sheet_failed_description, R.string.meter_sheet_retry, R.string.meter_sheet_back)
}

/** A meter settings sheet: [text] with a primary and a secondary action. */
@Composable
fun NorveVexFromState(
    state: SheetState.MeterSettings,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: Modifier,
    text: MeterSheetTexts,
) = BasicErrorSheet(
    state, primaryAction, secondaryAction, modifier,
    NorveVexStateTexts(text.text, text.supportingText, text.primaryButtonText, text.secondaryButtonText),
)
