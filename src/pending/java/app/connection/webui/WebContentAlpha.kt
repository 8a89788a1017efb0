package app.connection.webui

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.webui.WebUiContentState.WebContent

// Shows the web content only while it is marked visible.
class WebContentAlpha(
    private val args: WebContent,
) : (GraphicsLayerScope) -> Unit {
    /**
     * Alpha 0 hides the content while it keeps its layout, rather than removing it.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = if (args.isVisible) 1.0f else 0.0f
    }
}
