package app.donut

import androidx.compose.ui.text.TextLayoutResult

/**
 * Layout callback that does nothing.
 */
public class EmptyTextLayoutCallbackA : (TextLayoutResult) -> Unit {
    /**
     * Ignores the layout result it is given.
     */
    override fun invoke(layoutResult: TextLayoutResult) {
        // The layout result is not needed.
    }
}
