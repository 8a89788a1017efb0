/*
 * Provides an outlined, elevated Material 3 card that styles itself from theme locals and hands
 * all its slots to CardContent. It also provides a full-width chip built from the theme chip
 * style.
 */
package installer.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.donut.Chip
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions

@Composable
fun ActionCard(
    title: String,
    body: @Composable () -> Unit,
    topContent: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Card(
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface),
        border = BorderStroke(LocalDimensions.current.borderWidth, LocalAppColors.current.outline),
        shape = RoundedCornerShape(LocalDimensions.current.cornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = LocalDimensions.current.cardElevation),
    ) {
        // Arguments are passed by position, so their order must follow CardContent's parameter
        // list, where content comes before body.
        CardContent(title, content, body, topContent, bottomContent)
    }
}

@Composable
fun ActionChip(
    text: String,
    icon: Painter,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The theme chip style is copied with a transparent background, so the chip shows whatever
    // surface is behind it, such as a card, instead of its own fill.
    val style = LocalButtonStyles.current.chipStyle().copy(backgroundColor = Color.Transparent)
    Chip(style, Modifier.fillMaxWidth(), text, icon, enabled, onClick)
}
