package webview

import androidx.compose.ui.graphics.GraphicsLayerScope as e1

/**
 * Turns clipping on for the graphics layer scope passed to it.
 */
internal class GraphicsLayerClipLambda : (e1) -> Unit {

    override fun invoke(scope: e1) {
        scope.clip = true
    }
}
