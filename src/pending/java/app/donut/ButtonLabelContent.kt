package app.donut

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import app.ui.button.ButtonStyle

/** Content slot of a button; the enabled state is read each time the content composes. */
public fun buttonLabelContent(
    buttonStyle: ButtonStyle,
    enabled: Boolean,
    icon: Painter,
    label: String,
    enabledState: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    ButtonLabel(
        this,
        enabled,
        enabledState.value,
        icon,
        label,
        buttonStyle,
    )
}
