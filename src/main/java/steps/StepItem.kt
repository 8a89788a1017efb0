/*
 * Lays the step out as one row: a fixed 48dp picture, the text taking the rest of the width, and a
 * 24dp check badge at the end only when completed; selection changes only the background tint and
 * the text's weight.
 */
package steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalColors

/**
 * One step of a guide: its picture and text, with a check mark once the step is completed; the
 * selected step (the one to do now) is drawn bold on a highlighted background.
 */
@Composable
fun StepItem(
    modifier: Modifier,
    isCompleted: Boolean,
    isSelected: Boolean,
    icon: Painter,
    text: String,
) {
    // Read once so the row, the text and the badge all use the palette from the nearest provider.
    val colors = LocalColors.current
    // Modifier order matters: the 12dp top padding comes before background, so it stays outside
    // the highlight, while the 8dp padding after it stays inside; a selected row uses primary at
    // 8% alpha.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(if (isSelected) colors.primary.copy(alpha = 0.08f) else colors.background)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(48.dp))
        // Weight 1 gives the text all the width left after the picture, the 12dp gaps and the
        // badge, which keeps the badge at the right end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colors.primary,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
        if (isCompleted) {
            // A primary-filled circle with the check centred in onPrimary; when the step is not
            // completed nothing is drawn here and the text gets that width too.
            Box(modifier = Modifier.size(24.dp).background(colors.primary, CircleShape), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = colors.onPrimary, modifier = Modifier.size(16.dp))
            }
        }
    }
}
