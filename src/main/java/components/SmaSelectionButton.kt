package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.donut.ThemedText
import app.ui.theme.AppTheme

/**
 * A row with its [title] and the chosen [value]; a tap opens the choice (the
 * active power method screen).
 */
@Composable
fun SmaSelectionButton(
    modifier: Modifier,
    title: String,
    value: String,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        ThemedText(text = title, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        ThemedText(text = value, style = AppTheme.typography.h2Bold)
    }
}
