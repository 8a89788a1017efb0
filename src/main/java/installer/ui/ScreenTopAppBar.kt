/*
 * Draws a centre-aligned Material 3 top bar whose back icon and title take the theme's primary
 * colour, whose container colour comes from the caller, and whose action slot stays empty when no
 * actions are passed.
 */
package installer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalColors

/**
 * The top bar of an installation screen: a back button, the title [titleResId] (none for 0) and
 * the screen's [actions], on [backgroundColor].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    modifier: Modifier,
    titleResId: Int,
    backgroundColor: Color,
    onBackClick: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)?,
) {
    // A titleResId of 0 skips the stringResource lookup, as 0 is not a valid resource id, and
    // leaves the title slot empty.
    CenterAlignedTopAppBar(
        modifier = modifier,
        title = { if (titleResId != 0) Text(stringResource(titleResId), color = LocalColors.current.primary) },
        navigationIcon = {
            IconButton(onClick = onBackClick, modifier = Modifier.testTag("top_app_bar.back")) {
                // Auto-mirrored, so the arrow points the other way in right-to-left layouts; the
                // button's test tag lets UI tests find it.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = LocalColors.current.primary)
            }
        },
        actions = { actions?.invoke(this) },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = backgroundColor),
    )
}
