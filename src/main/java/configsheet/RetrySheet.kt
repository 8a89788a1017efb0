/*
 * Lays out a full-width column with two texts and two chips, spaced by the theme's medium spacing.
 * Whether the message is an error decides only the title's text and colour; the description and
 * both actions are the same in every case. The caller owns the sheet state and both callbacks, and
 * the sheet keeps no state of its own.
 */
package configsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.Chip
import app.donut.ThemedText
import app.ui.theme.AppTheme
import app.ui.theme.LocalDimensions
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The sheet a settings screen shows when the device refused or did not take a setting: an error or
 * hint title, what happened, and two actions, write again or leave it.
 */
@Composable
fun RetrySheet(
    sheetState: SheetState.Message,
    onRetryAction: () -> Unit,
    onCancelAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every Message that is not an Error gets the hint title and the warning colour.
    val error = sheetState is SheetState.Message.Error
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.mediumSpacing)) {
        // The test tag lets UI tests find the title whichever text it shows.
        ThemedText(
            text = stringResource(if (error) R.string.config_setting_failed_title else R.string.config_setting_hint_title),
            style = AppTheme.textStylesLocal.current.styleTitlePrimary,
            color = if (error) AppTheme.appColorsLocal.current.errorContent else AppTheme.appColorsLocal.current.warningContent,
            modifier = Modifier.testTag("retry_sheet.title"),
        )
        // The description uses one resource for both the error and the hint case.
        ThemedText(
            text = stringResource(R.string.config_setting_failed_description),
            style = AppTheme.textStylesLocal.current.styleBodyPrimary,
        )
        // The retry chip takes the default elevation style and the cancel chip below takes the
        // outlined one, so the two actions look different.
        Chip(AppTheme.elevationLocal.current.defaultStyle(), Modifier.fillMaxWidth().testTag("retry_sheet.retry"),
            stringResource(R.string.config_setting_retry), null, true, onRetryAction)
        // Cancel only calls back; closing the sheet is left to the caller.
        Chip(AppTheme.elevationLocal.current.outlinedStyle(), Modifier.fillMaxWidth().testTag("retry_sheet.cancel"),
            stringResource(R.string.config_setting_cancel), null, true, onCancelAction)
    }
}
