/*
 * Provides the external API access screen's failure sheet: a text set for failing to read the
 * setting again, and a composable that draws any text set with themed text and chips. When no
 * texts are passed, the composable falls back to the configuration screens' "setting not saved"
 * set. Its content comes only from texts and the two click callbacks.
 */
package norvevex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.ThemedText
import app.norvevex.NorveVexStateTexts
import app.ui.theme.AppTheme
import app.ui.theme.LocalDimensions
import app.donut.Chip
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The texts of the external API access sheet that reads the grid management again. */
fun resolveStateTexts(): NorveVexStateTexts = NorveVexStateTexts(
    titleResId = R.string.external_api_access_get_failed_title,
    descriptionResId = R.string.external_api_access_get_failed_description,
    actionPrimaryResId = R.string.config_setting_retry,
    actionSecondaryResId = R.string.external_api_access_back_to_overview,
)

/**
 * A failure sheet of the external API access screen: [texts] (by default
 * the configuration screens' "setting not saved"), the primary and the secondary action.
 */
@Composable
fun NorveVexFromState(
    state: SheetState.SheetErrorState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    texts: NorveVexStateTexts = NorveVexStateTexts(
        titleResId = R.string.config_setting_failed_title,
        descriptionResId = R.string.config_setting_failed_description,
        actionPrimaryResId = R.string.config_setting_retry,
        actionSecondaryResId = R.string.config_setting_cancel,
    ),
) {
    // Spacing comes from LocalDimensions' mediumSpacing, so it follows the theme rather than a
    // fixed value.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.mediumSpacing)) {
        // The title is drawn in the theme's error content color, marking the sheet as a failure.
        ThemedText(
            text = stringResource(texts.titleResId),
            style = AppTheme.textStylesLocal.current.styleTitlePrimary,
            color = AppTheme.appColorsLocal.current.errorContent,
        )
        // The description is looked up as a plain string; descriptionResArgs are not applied here,
        // unlike the other error sheets.
        ThemedText(text = stringResource(texts.descriptionResId), style = AppTheme.textStylesLocal.current.styleBodyPrimary)
        // The test tags retry_sheet.retry and retry_sheet.cancel let UI tests find the two chips;
        // the primary chip calls onPrimaryClick.
        Chip(AppTheme.elevationLocal.current.defaultStyle(), Modifier.fillMaxWidth().testTag("retry_sheet.retry"),
            stringResource(texts.actionPrimaryResId), null, true, onPrimaryClick)
        // The outlined secondary chip is drawn only when actionSecondaryResId is non-null; it
        // calls onSecondaryClick.
        texts.actionSecondaryResId?.let {
            Chip(AppTheme.elevationLocal.current.outlinedStyle(), Modifier.fillMaxWidth().testTag("retry_sheet.cancel"),
                stringResource(it), null, true, onSecondaryClick)
        }
    }
}
