package installer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A status as the firmware update card shows it: [title] (in [titleColor]) beside its icon, and a
 * [supportingText] below (in [supportingTextColor]), all on [backgroundColor] when given.
 */
@Composable
fun StatusIconText(
    title: String,
    statusIconType: StatusIconType,
    titleColor: Color = Color.Unspecified,
    supportingText: String? = null,
    supportingTextColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
) {
    val background = if (backgroundColor != Color.Unspecified) Modifier.background(backgroundColor.copy(alpha = 0.12f)) else Modifier
    Column(Modifier.fillMaxWidth().then(background).padding(4.dp)) {
        StatusIconText(statusText = title, statusIcon = statusIconType, resourceColor = titleColor)
        if (supportingText != null) Text(supportingText, color = supportingTextColor, modifier = Modifier.padding(top = 4.dp))
    }
}
