package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.button.ButtonStyle

/**
 * A button in [style] (height, corners, colours, border, text style) labelled [title], with [icon] after the label
 * when given; in the power class screen's order: the style first.
 */
@Composable
fun Chip(
    style: ButtonStyle,
    modifier: Modifier,
    title: String,
    icon: Painter? = null,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.heightIn(min = style.layoutHeight).then(modifier),
        shape = RoundedCornerShape(style.cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = style.backgroundColor, contentColor = style.textColor),
        border = BorderStroke(style.strokeWidth, style.strokeColor),
    ) {
        Text(text = title, style = style.textStyle, color = style.textColor)
        icon?.let { Icon(it, contentDescription = null, modifier = Modifier.padding(start = style.iconPadding).size(style.iconSize)) }
    }
}
