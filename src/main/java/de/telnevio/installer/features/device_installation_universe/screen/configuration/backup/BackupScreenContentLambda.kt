/*
 * Lays out the backup settings screen as one vertically scrolling column holding a title, a
 * description and a selectable list of backup types. The selected type and the list both come from
 * the state captured at construction, and selecting an item is forwarded to the listener's
 * setBackupType.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.ThemedText as SmaText
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.installer.R
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles

/**
 * Content of backup settings screen.
 *
 * @param state Current state of the screen.
 * @param actions Callback object which handles backup settings view actions.
 */
internal class BackupScreenContentLambda(
    private val state: BackupSettingsState,
    private val actions: BackupSettingsListener,
) {
    /**
     * Because state is fixed in the constructor, showing a new state needs a new instance of this
     * class; invoke only reads it.
     */
    @Composable
    public operator fun invoke() {
        // The horizontal inset reuses the cornerRadius dimension, and the remembered scroll state
        // keeps the scroll position across recompositions.
        Column(
            modifier =
                Modifier
                    .padding(
                        start = LocalDimensions.current.cornerRadius,
                        end = LocalDimensions.current.cornerRadius,
                    ).fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        ) {
            // The test tags on this and the following elements let UI tests find each part of the
            // screen.
            SmaText(
                text = stringResource(R.string.backup_settings_title),
                style = LocalTextStyles.current.styleTitlePrimary,
                modifier =
                    Modifier
                        .padding(top = LocalDimensions.current.largeSpacing)
                        .fillMaxWidth()
                        .testTag("backup_settings.content_title"),
            )
            // The largeSpacing bottom padding separates the description from the type list.
            SmaText(
                text = stringResource(R.string.backup_settings_description),
                style = LocalTextStyles.current.styleBodySecondary,
                modifier =
                    Modifier
                        .padding(
                            top = LocalDimensions.current.cornerRadius,
                            bottom = LocalDimensions.current.largeSpacing,
                        ).fillMaxWidth()
                        .testTag("backup_settings.content_description"),
            )
            // The selected type is taken from a state that holds one, or None when the state is
            // Empty. The list comes from a state that holds one, or is empty for Empty or Error.
            // Keying remember on actions keeps the same setBackupType reference across
            // recompositions.
            TalviDorTypeList(
                type =
                    when (val it = state) {
                        is BackupSettingsState.BackupTypeHolder -> it.backupType
                        is BackupSettingsState.Empty -> TalviDorType.None
                    },
                list = when (val it = state) {
                    is BackupSettingsState.BackupTypeListHolder -> it.backupTypes
                    is BackupSettingsState.Empty, is BackupSettingsState.Error -> emptyList()
                },
                onItemSelect = remember(actions) { actions::setBackupType },
                modifier =
                    Modifier
                        .testTag("backup_settings.backup_type_list"),
            )
        }
    }
}
