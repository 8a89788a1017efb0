/*
 * Builds the libraries settings screen as a full-size scaffold with the back-action top bar and
 * the theme background, and passes the licenses state from the activity's view model into its
 * body.
 */
package de.telnevio.installer.features.setting.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.ui.theme.AppTheme

@Composable
fun SettingLibrariesScaffoldContent(activity: SettingLibrariesActivity) {
    // Collection pauses while the lifecycle is below started, and the State object itself goes to
    // LibrariesContent with the scaffold padding.
    val uiState = activity.licensesViewModel.uiState.collectAsStateWithLifecycle()
    // The background comes from the theme's colors.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SettingLibrariesContent(activity) },
        containerColor = AppTheme.LocalColors.current.background,
        content = { LibrariesContent(uiState)(it) },
    )
}
