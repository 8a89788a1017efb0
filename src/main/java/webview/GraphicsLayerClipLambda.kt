/*
 * Function object that switches on clipping for a graphics layer it is given.
 */
package webview

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerClipLambda : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.clip = true
    }
}
