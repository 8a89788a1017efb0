package de.telnevio.installer.features.setting.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import settings.ui.SettingTopBar

/**
 * Composable top bar for the libraries screen, whose back action calls the activity's
 * onBackPressed.
 */
@Composable
fun SettingLibrariesContent(activity: SettingLibrariesActivity) {
    // The back callback is reused across recompositions until the activity instance
    // changes.
    val remembered = remember(activity) { SettingLibrariesBackAction(activity) }
    // Modifier and insets keep their defaults, so the top bar receives only the back action.
    SettingTopBar(onBackClick = remembered)
}
