/*
 * Gives a screen density and font scale that are read through a replaceable provider, and keeps an
 * optional draw block and canvas provider.
 */
package compose.density

import drawing.ContentRenderScope
import graphics.RenderTarget
import units.ScreenDensity

public class DensityScope : ScreenDensity {
    var densityProvider: DensityProvider = DefaultDensityProvider
    var drawModifier: DrawBlockHolder? = null
    var canvasProvider: (() -> RenderTarget)? = null
    /**
     * Both values are fetched from densityProvider on each read, so swapping the provider takes
     * effect at once.
     */
    override val density: Float
        get() = densityProvider.getDensity().density
    override val fontScale: Float
        get() = densityProvider.getDensity().fontScale

    /**
     * Returns a new holder with the given block, and also assigns that holder to drawModifier.
     */
    public fun setDrawBlock(drawBlock: ContentRenderScope.() -> Unit): DrawBlockHolder {
        return DrawBlockHolder().apply {
            block = drawBlock
            drawModifier = this
        }
    }
}
