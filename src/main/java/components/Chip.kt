package components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonStyle

/** A full-width action button in [style] (height, corners, colours, text style) labelled [title]. */
@Composable
fun Chip(
    modifier: Modifier,
    style: ButtonStyle,
    title: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.heightIn(min = style.layoutHeight).then(modifier),
        shape = RoundedCornerShape(style.cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = style.backgroundColor, contentColor = style.textColor),
    ) {
        Text(text = title, style = style.textStyle, color = style.textColor)
    }
}
