/*
 * Renders the backup settings screen from a BackupSettingsState, with content clicks sent to one
 * listener and bottom-sheet clicks to another. The radio list turns each TalviDorType into a
 * BackupTypeItem through the item extension, then into title and subtitle strings, and reports a
 * tap with that item's type. The failure sheet renders only the Retry case.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import screencontainer.ScreenContainer as bottomSheet
import configsheet.RetrySheet
import ui.progress.ClickableProgressIndicator
import app.ui.radiolist.RadioListItemWithSubtitle
import app.compose.ColoredSurface
import configuration.backup.lambdas.BackupOption as BackupTypeItem
import kotlin.NoWhenBranchMatchedException

@Composable
internal fun BackupSettingsScreen(
    state: BackupSettingsState,
    contentClickListener: BackupSettingsListener,
    sheetClickListener: BackupSettingsCallbacks,
) = with(state) {
    // The header, content and sheet slots are all built from the same state and listeners. Hiding
    // the sheet is routed to the sheet listener's retry.
    bottomSheet(
        headerContent = { BackupSettingsTopBar(contentClickListener) },
        contentScreen = { BackupScreenContent(contentClickListener) },
        sheetState = sheetState,
        onHideSheet = sheetClickListener::retry,
        sheetContent = { BackupSheetContentLambda(sheetClickListener)(it) },
        content = { BackupScreenContentLambda(state, contentClickListener)() },
    )

    // Only Loading draws the progress indicator, and it is placed after the container. Data, Error
    // and Empty draw the container alone.
    if (this is BackupSettingsState.Loading) {
        ClickableProgressIndicator(
            modifier = Modifier.testTag("backup_settings.blocking_loading_indicator"),
        )
    }
}

/**
 * Only the Retry subtype of Failed shows a sheet. Any other Failed variant renders nothing.
 */
@Composable
internal fun BackupFailedSheet(
    state: SheetState.Failed,
    onSetBackupRetryClick: () -> Unit,
    onSetBackupCancelClick: () -> Unit,
) = when (state) {
    is SheetState.Failed.Retry -> RetrySheet(
        state,
        onSetBackupRetryClick,
        onSetBackupCancelClick,
        Modifier.testTag("backup_settings.bottom_sheet_setting_backup_failed"),
    )
    else -> Unit
}

/**
 * The list is mapped to items and cached by remember, keyed on the selected type, so the mapping
 * runs again when the selection changes.
 */
@Composable
internal fun TalviDorTypeList(
    modifier: Modifier,
    type: TalviDorType,
    list: List<TalviDorType>,
    onItemSelect: (TalviDorType) -> Unit,
) = with(remember(type) { list.map(TalviDorType::item) }) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Each row is keyed by its backup type, so a row keeps its composition identity if the
        // order changes. The index only feeds the test tags.
        this@with.forEachIndexed { index, item ->
            key(item.backupType) {
                val title = stringResource(item.title)
                val subTitle = item.subTitle?.let { stringResource(it) }
                // For example, if type is the value at ordinal 1, only the row built from that
                // value is drawn as selected.
                val selected = item.backupType == type
                RadioListItemWithSubtitle(
                    selected = selected,
                    title = title,
                    subtitle = subTitle,
                    onClick = { onItemSelect(item.backupType) },
                    modifier = Modifier.fillMaxWidth().testTag("backup_settings.backup_type_list_element_$index"),
                )
                // A divider follows every row, including the last.
                ColoredSurface(
                    modifier = Modifier.testTag("backup_settings.backup_type_list_divider_$index"),
                )
            }
        }
    }
}

// Title and optional subtitle string resources per backup type, by enum position.
internal val TalviDorType.item: BackupTypeItem
    get() = when (ordinal) {
        // Ordinal 0 has no subtitle resource, so subtitle is null and no subtitle string is looked
        // up. Any ordinal above 2 throws.
        0 -> BackupTypeItem(backupType = this, title = R.string.backup_settings_type_none_title, subTitle = null)
        1 -> BackupTypeItem(backupType = this, title = R.string.backup_settings_type_eps_title, subTitle = R.string.backup_settings_type_eps_description)
        2 -> BackupTypeItem(backupType = this, title = R.string.backup_settings_type_dlp_title, subTitle = R.string.backup_settings_type_dlp_description)
        else -> throw NoWhenBranchMatchedException()
    }
