/*
 * Draws a center-aligned Material 3 top bar. Its centered column stacks an optional subtitle above
 * an optional title, with a back button at the start and an overflow button at the end. Each
 * button is enabled and shows its icon only when its callback is non-null. Otherwise a remembered
 * no-op handler keeps the slot in place but disabled. The content color tints the title and both
 * icons, and the elevation becomes a shadow on the caller's modifier.
 */
@file:JvmName("TopAppBarKt")

package installer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.donut.ThemedText as SmaText
import app.ui.colorutils.isDark
import app.ui.theme.AppTheme
import de.telnevio.installer.R

/**
 * CenterAlignedTopAppBar and TopAppBarDefaults are experimental Material 3 APIs, so calling them
 * requires this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("TopAppBar") // the Java callers' name (no Dp/Color mangling)
fun TopAppBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    elevation: Dp = AppTheme.dimensionsLocal.current.medium,
    containerColor: Color = AppTheme.appColorsLocal.current.surface,
    // Content color follows the brightness of the container color
    contentColor: Color = if (containerColor.isDark()) {
        // This default reads containerColor, which is declared earlier, so a caller who overrides
        // only containerColor still gets a matching content color. An explicit contentColor skips
        // the check.
        AppTheme.appColorsLocal.current.onDarkSurface
    } else {
        AppTheme.appColorsLocal.current.onSurface
    },
    onNavigationClick: (() -> Unit)?,
    onActionClick: (() -> Unit)?
) {
    // These flags drive both the enabled state and the icon visibility. A null callback leaves an
    // empty, non-clickable button slot rather than removing the slot.
    val hasNavigation = onNavigationClick != null
    val hasAction = onActionClick != null

    // Only the container color is customised here. The title and icon colors are passed directly
    // to SmaText and Icon.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = containerColor
    )

    // The elevation is applied as a shadow on the caller's modifier, so anything the caller
    // chained before it is kept.
    CenterAlignedTopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
            ) {
                // The subtitle uses subtitleColor, not contentColor, so it does not follow the
                // container's brightness. Like the title, it is limited to one centered line and
                // ellipsized.
                if (subtitle != null) {
                    SmaText(
                        text = subtitle,
                        style = AppTheme.textStylesLocal.current.styleCaptionMuted,
                        color = AppTheme.appColorsLocal.current.subtitleColor,
                        modifier = Modifier.testTag("top_app_bar.description"),
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // When both title and subtitle are null, the column is empty and the bar shows no
                // text.
                if (title != null) {
                    SmaText(
                        text = title,
                        style = AppTheme.textStylesLocal.current.styleTitlePrimary,
                        color = contentColor,
                        modifier = Modifier.testTag("top_app_bar.title"),
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        },
        modifier = modifier.shadow(elevation),
        navigationIcon = {
            IconButton(
                // No-op handler while no callback is set
                onClick = onNavigationClick ?: remember { {} },
                modifier = Modifier.testTag("top_app_bar.navigation_button"),
                enabled = hasNavigation
            ) {
                // The icon is drawn only with a callback, so a disabled button is also invisible.
                if (hasNavigation) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back_sma),
                        contentDescription = stringResource(R.string.accessibility_back_navigation),
                        tint = contentColor
                    )
                }
            }
        },
        actions = {
            IconButton(
                // No-op handler while no callback is set
                onClick = onActionClick ?: remember { {} },
                modifier = Modifier.testTag("top_app_bar.action_button"),
                enabled = hasAction
            ) {
                // This mirrors the navigation button: no callback means no icon and no click.
                if (hasAction) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_more_vert_sma),
                        contentDescription = stringResource(R.string.accessibility_more_actions),
                        tint = contentColor
                    )
                }
            }
        },
        colors = colors
    )
}
