/*
 * Draws a full-width card with an icon beside a column holding a title and a body text; it has no
 * click handling and no state of its own.
 */
package infobox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A note card: [icon], [title] and [text] (the sub-device password form). */
@Composable
fun InfoBox(icon: Painter, title: String, text: String) = Card(Modifier.fillMaxWidth()) {
    // The icon has no content description, so accessibility services read only the title and body
    // texts; 12 dp of padding and gap keep the icon apart from them.
    Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Icon(icon, contentDescription = null)
        Column {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
