package app.donut

import androidx.compose.ui.text.TextLayoutResult

/**
 * Same as the A callback, used by the AnnotatedString overload.
 */
public class EmptyTextLayoutCallbackB : (TextLayoutResult) -> Unit {
    /**
     * Ignores the layout result it is given.
     */
    override fun invoke(layoutResult: TextLayoutResult) {
        // The layout result is not needed.
    }
}
