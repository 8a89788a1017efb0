package norvevex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The texts of a hint sheet for [state] (the PIC/RID step sets title and description). */
@Composable
fun rememberNorveVexTexts(state: SheetState): NorveVexStateTexts = remember(state) {
    NorveVexStateTexts(
        titleResId = R.string.bubble_title_pairdevices_devices1,
        descriptionResId = R.string.bubble_text_pairdevices_devices1,
        actionPrimaryResId = R.string.portal_page_pic_rid_cta,
        actionSecondaryResId = R.string.portal_registration_close,
    )
}

/** A sheet for [state] with the texts [title]: its primary action and a dismiss action. */
@Composable
fun AlternativeSheetHostView(
    state: SheetState.SheetStateKind,
    onPrimaryActionClick: () -> Unit,
    onDismiss: () -> Unit,
    title: NorveVexStateTexts,
) = BasicErrorSheet(state, onPrimaryActionClick, onDismiss, texts = title)
