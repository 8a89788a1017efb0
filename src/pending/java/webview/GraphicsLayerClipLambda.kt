package webview

import P0.e1

/**
 * Turns clipping on for the graphics layer scope passed to it.
 */
internal class GraphicsLayerClipLambda : (e1) -> Unit {

    override fun invoke(scope: e1) {
        scope.y(true)
    }
}
