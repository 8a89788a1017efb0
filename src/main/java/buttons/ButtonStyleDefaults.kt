package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.button.ButtonStyle
import app.ui.theme.LocalButtonStyles

/** The theme's button styles read where no style factory is at hand. */
object ButtonStyleDefaults {
    /** The outlined style of second actions. */
    val secondary: ButtonStyle @Composable @ReadOnlyComposable get() = LocalButtonStyles.current.secondary
}
