package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.Chip
import app.ui.theme.AppTheme
import de.telnevio.installer.R
import installer.ui.TopAppBar

/**
 * The backup settings' top bar: back goes back (showNone), close shows the installation's sheet
 * (showPartial).
 */
@Composable
internal fun BackupSettingsTopBar(actions: BackupSettingsListener) {
    val onBack = remember(actions) { ShowNoneReference(actions) }
    val onClose = remember(actions) { ShowPartialReference(actions) }
    TopAppBar(modifier = Modifier.testTag("backup_settings.top_app_bar"), title = stringResource(R.string.backup_settings_top_bar_title), onNavigationClick = onBack, onActionClick = onClose)
}

/**
 * The backup settings' apply button below the list: saves the chosen type (showFull).
 */
@Composable
internal fun BackupScreenContent(actions: BackupSettingsListener) {
    val onContinue = remember(actions) { ShowFullReference(actions) }
    Chip(AppTheme.elevationLocal.current.defaultStyle(), Modifier.fillMaxWidth().testTag("backup_settings.apply_button"), stringResource(R.string.config_continue), onClick = onContinue)
}
