/*
 * Lays out a tappable header row: the whole row takes the click, a fixed-size image comes first,
 * and beside it a column stacks the subtitle above the text.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import de.telnevio.apps.android.compose.ui.component.header.SmaHeaderDesign

/** A clickable card: [painter] beside [subtitle] over [text] (the plant location). */
@Composable
fun SmaHeaderText(headerDesign: SmaHeaderDesign, modifier: Modifier, subtitle: String, text: String, painter: Painter, onClick: () -> Unit) =
    Row(modifier.clickable(onClick = onClick)) {
        // Decorative image, with no content description, drawn in a 48 dp square whatever the
        // painter's own size.
        Image(painter, contentDescription = null, modifier = Modifier.size(48.dp))
        Column { Text(subtitle); Text(text) }
    }
