/*
 * Paints a whole image as a Compose Painter: the source rectangle starts at offset zero and spans
 * the size read from the image, is checked once at construction, and is drawn on each pass into a
 * destination size built from rounded values. Alpha and color filter arrive through the Painter's
 * apply calls and sit in mutable fields until the next draw; equality and hashing cover the image,
 * source rectangle and filter quality but not those two.
 */
package app.graphics

import C1.m_2
import C1.q_2
import C1.r_2
import O0.k_2
import P0.b1_2
import P0.g1_2
import P0.q0_2
import R0.e_2
import androidx.compose.ui.graphics.painter.Painter

class BitmapPainter(private val image: g1_2) : Painter() {

    private var alpha: Float = 1f
    private var colorFilter: q0_2? = null

    private val srcOffset: Long = 0L
    private val srcSize: Long = r_2.a(image.b(), image.a())
    private val filterQuality: Int = 1
    /**
     * Initialisers run in declaration order, so srcSize exists here; a rectangle out of bounds
     * makes require throw IllegalArgumentException and the construction fails.
     */
    private val size = run {
        validateSize(srcOffset, srcSize, image)
        srcSize
    }

    /**
     * Returning true tells Painter this class applies the alpha itself, so no extra layer is
     * needed.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Returning true likewise means the filter is applied in onDraw rather than through a layer.
     */
    override fun applyColorFilter(colorFilter: q0_2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Long
        get() = r_2.b(size)

    override fun e_2.onDraw() {
        val dstSize = r_2.a(Math.round(k_2.d(v())), Math.round(k_2.b(v())))
        e_2.K(
            this,
            image,
            srcOffset,
            srcSize,
            0L,
            dstSize,
            alpha,
            null,
            colorFilter,
            0,
            filterQuality,
            328
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        // Leaving alpha and colorFilter out means painters that differ only in them compare equal.
        if (image != other.image) return false
        if (!m_2.b(srcOffset, other.srcOffset)) return false
        if (!q_2.b(srcSize, other.srcSize)) return false
        if (!b1_2.a(filterQuality, other.filterQuality)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=${m_2.e(srcOffset)}, " +
                "srcSize=${q_2.e(srcSize)}, " +
                "filterQuality=" + when {
                    // The field always holds 1, so this prints Low.
                    b1_2.a(filterQuality, 0) -> "None"
                    b1_2.a(filterQuality, 1) -> "Low"
                    b1_2.a(filterQuality, 2) -> "Medium"
                    b1_2.a(filterQuality, 3) -> "High"
                    else -> "Unknown"
                } +
                ")"
    }

    // The source rectangle must be non-negative and lie within the image bounds.
    private fun validateSize(srcOffset: Long, srcSize: Long, image: g1_2) {
        // Each Long packs two Ints: the high 32 bits hold the first value and toInt keeps the low
        // 32 bits; for example 0x0000000500000003 gives 5 and 3, and the sums must not pass
        // image.b() and image.a().
        val srcX = (srcOffset shr 32).toInt()
        val srcY = srcOffset.toInt()
        require(
            srcX >= 0 &&
                    srcY >= 0 &&
                    (srcSize shr 32).toInt() >= 0 &&
                    srcSize.toInt() >= 0 &&
                    srcX + (srcSize shr 32).toInt() <= image.b() &&
                    srcY + srcSize.toInt() <= image.a()
        )
    }
}
