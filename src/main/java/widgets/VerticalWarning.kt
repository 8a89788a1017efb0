/*
 * Shows a warning icon above centred text, stacked in a column with 8 dp between them and both
 * centred horizontally.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A warning sign above [text], centred. */
@Composable
fun VerticalWarning(modifier: Modifier = Modifier, text: String) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description marks the icon as decorative, so accessibility services
        // announce only the text.
        Icon(Icons.Filled.Warning, contentDescription = null)
        // Centring is also needed here: the column centres the text block, and TextAlign.Center
        // centres each wrapped line within it.
        Text(text, textAlign = TextAlign.Center)
    }
}
