/*
 * Wraps the app TextField as a search box. It appends a fixed test tag to the caller's modifier
 * and defaults the leading icon to the theme's search icon.
 */
package app.composeui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import app.textfield.TextField
import app.ui.theme.AppTheme

/**
 * The leading icon's click handler is empty, so tapping it does nothing.
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String,
    leadingIcon: Painter = AppTheme.icons.iconSearch,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    hint = hint,
    modifier = modifier.testTag("sma_bottom_sheet_search_field.text_field"),
    leadingIcon = leadingIcon,
    leadingIconOnClick = {},
)
