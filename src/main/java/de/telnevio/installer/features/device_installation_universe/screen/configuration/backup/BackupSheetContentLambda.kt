/*
 * Renders the body of the backup bottom sheet for a given sheet state. Only the Failed state draws
 * content: a failure sheet whose retry and cancel buttons call confirm and cancel on the
 * callbacks.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Content of the backup bottom sheet.
 *
 * @param actions Callback object which handles backup sheet actions.
 */
public class BackupSheetContentLambda(
    private val actions: BackupSettingsCallbacks,
) {

    @Composable
    public operator fun invoke(sheetState: SheetState.SheetStateBase) {
        // Any sheet state other than Failed renders nothing.
        when (sheetState) {
            is SheetState.Failed -> BackupFailedSheet(
                state = sheetState,
                onSetBackupRetryClick = remember(this.actions) { this.actions::confirm },
                onSetBackupCancelClick = remember(this.actions) {
                    // Remembered per actions instance so the bound reference stays stable.
                    this.actions::cancel
                },
            )

            else -> Unit
        }
    }

}
