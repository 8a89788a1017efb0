/*
 * Builds the settings top app bar. It reads the background from the theme's light colors and picks
 * a content color that stays readable on it. The same color goes to the title and the back icon so
 * both match. The caller supplies the back action and may override the modifier and the insets.
 */
package settings.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import app.ui.theme.AppTheme
import colors.ColorUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingTopBar(
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    onBackClick: () -> Unit
) {
    val backgroundColor = AppTheme.lightColorsLocal.current.background
    // Pick the content color that contrasts with the bar background
    val textColor = if (ColorUtils.isLight(backgroundColor)) {
        AppTheme.lightColorsLocal.current.contentOnLight
    } else {
        AppTheme.lightColorsLocal.current.contentOnDark
    }
    TopAppBar(
        title = { TitleComposable(textColor) },
        modifier = modifier.shadow(AppTheme.dimensionsLocal.current.getXXLargeSpacing()),
        navigationIcon = { BackNavigationIcon(onBackClick, textColor) },
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
    )
}
