package app.clip

import android.os.Build
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import android.graphics.Outline as AndroidOutline

/**
 * A helper class for layers that clip their content with an [Outline] and/or apply a shadow.
 * You can call [getOutline] if you need an [AndroidOutline] for the layer, and you can call
 * [draw] to clip a canvas with the current outline.
 *
 * Call [update] with the outline, alpha and size before using [getOutline] or [draw].
 */
class OutlineClip {
    // 클리핑하는 외곽선
    private var shape: Outline? = null
    /**
     * Reused across non-simple rounded outlines so each update resets one path instead of
     * allocating a new one.
     */
    private var path: AndroidPath? = null // 둥근 사각형 외곽선에 재사용하는 경로
    private var outlinePath: Path? = null // 외곽선 경로

    // 내용 또는 외곽선을 준비 하는 지 체크하는 내부 플래그들

    private var needsUpdate = false
    private var cannotClip = false
    /**
     * Together with cachedRect, lets draw skip rebuilding the clip path when bounds and corner
     * radius are unchanged.
     */
    private var cachedPath: Path? = null
    private var cachedRect: RoundRect? = null
    private var cornerRadius = 0f
    private var hasClip = false

    // SDK 28 이하에서 볼록하지 않은 경로는 외곽선으로 쓸 수 없음
    private var canUseOutline = true

    // 레이어에 넘겨주는 안드로이드 외곽선
    private val outline = AndroidOutline().also {
        // Opaque until update sets the real alpha, so an outline requested before update is never
        // translucent.
        it.alpha = 1.0f
    }

    private var topLeft = Offset.Zero
    private var size = Size.Zero

    // 현재 외곽선으로 캔버스를 클리핑
    fun draw(canvas: Canvas) {
        // Must run first: it resolves topLeft, size, cornerRadius and outlinePath from the current
        // shape before any clipping.
        updateOutline()
        outlinePath?.let {
            canvas.clipPath(it)
        } ?: run {
            // Zero radius means a plain rectangle, so clipRect is used and no path is built.
            cornerRadius.let { radius ->
                if (radius > 0) {
                    val path = cachedPath
                    val rect = cachedRect
                    // The cached path is only valid for an equal-radius rect at exactly these
                    // bounds, e.g. (0,0)-(100,50) with radius 8.
                    if (path != null && rect != null && rect.isSimple &&
                        rect.left == topLeft.x && rect.top == topLeft.y &&
                        rect.right == topLeft.x + size.width &&
                        rect.bottom == topLeft.y + size.height &&
                        rect.topLeftCornerRadius.x == radius
                    ) {
                        // Use the path we have instead of resetting it.
                        canvas.clipPath(path)
                    } else {
                        val roundRect = RoundRect(
                            topLeft.x,
                            topLeft.y,
                            topLeft.x + size.width,
                            topLeft.y + size.height,
                            cornerRadius = CornerRadius(radius)
                        )
                        // Resets the old path rather than allocating, keeping draw free of garbage
                        // on frequent bound changes.
                        val roundRectPath = if (path == null) {
                            Path()
                        } else {
                            path.reset()
                            path
                        }
                        roundRectPath.addRoundRect(roundRect)
                        cachedRect = roundRect
                        cachedPath = roundRectPath
                        canvas.clipPath(roundRectPath)
                    }
                } else {
                    canvas.clipRect(
                        topLeft.x,
                        topLeft.y,
                        topLeft.x + size.width,
                        topLeft.y + size.height
                    )
                }
            }
        }
    }

    // 클리핑이나 그림자가 필요하고 외곽선을 쓸 수 있으면 외곽선 반환, 아니면 null
    fun getOutline(): AndroidOutline? {
        updateOutline()
        // Null when no clip or shadow is wanted, or when the path could not be set as an outline
        // on older SDKs.
        return if (hasClip && canUseOutline) outline else null
    }

    // 외곽선과 속성을 갱신하고, 외곽선이 바뀌었는지 반환
    fun update(
        shape: Outline?,
        alpha: Float,
        clipToOutline: Boolean,
        shadowElevation: Float,
        size: Size
    ): Boolean {
        outline.alpha = alpha
        // Compared by equality, so an equal but distinct outline does not force a recompute.
        val shapeChanged = this.shape != shape
        if (shapeChanged) {
            this.shape = shape
            needsUpdate = true
        }
        // A differing size marks an update; the outline's own bounds replace this size once the
        // shape is recomputed.
        if (this.size != size) {
            this.size = size
            needsUpdate = true
        }

        // A shape alone is not enough: it needs either clipping or a positive elevation to cast a
        // shadow.
        val hasClip = shape != null && (clipToOutline || shadowElevation > 0f)
        if (this.hasClip != hasClip) {
            this.hasClip = hasClip
            needsUpdate = true
        }
        return shapeChanged
    }

    // 변경이 있을 때만 안드로이드 외곽선을 다시 계산함
    private fun updateOutline() {
        if (needsUpdate) {
            topLeft = Offset.Zero
            cornerRadius = 0f
            outlinePath = null
            needsUpdate = false
            cannotClip = false
            val shape = shape
            // Empty or zero-sized layers get an empty outline, and canUseOutline keeps its
            // previous value.
            if (shape == null || !hasClip || size.width <= 0f || size.height <= 0f) {
                outline.setEmpty()
                return
            }

            canUseOutline = true

            when (shape) {
                is Outline.Rectangle -> {
                    val rect = shape.rect
                    topLeft = Offset(rect.left, rect.top)
                    // The shape's bounds replace the layer size, so draw clips to the outline, not
                    // the whole layer.
                    size = Size(rect.width, rect.height)
                    // Outline takes integer bounds, so coordinates are rounded; 10.5 becomes 11.
                    outline.setRect(
                        Math.round(rect.left), Math.round(rect.top), Math.round(rect.right),
                        Math.round(rect.bottom)
                    )
                }

                is Outline.Rounded -> {
                    val roundRect = shape.roundRect
                    val radius = roundRect.topLeftCornerRadius.x
                    topLeft = Offset(roundRect.left, roundRect.top)
                    size = Size(roundRect.width, roundRect.height)
                    // Only uniform corners fit setRoundRect; mixed radii fall back to a convex
                    // path.
                    if (roundRect.isSimple) {
                        outline.setRoundRect(
                            Math.round(roundRect.left),
                            Math.round(roundRect.top),
                            Math.round(roundRect.right),
                            Math.round(roundRect.bottom),
                            radius
                        )
                        cornerRadius = radius
                    } else {
                        val clipPath = path ?: AndroidPath().also { path = it }
                        clipPath.reset()
                        clipPath.addRoundRect(roundRect)
                        setPath(clipPath)
                    }
                }

                is Outline.Generic -> {
                    setPath(shape.path)
                }
            }
        }
    }

    // 경로로 외곽선을 설정함
    // SDK 28 이하에서 볼록하지 않은 경로는 외곽선을 비우고, 안드로이드 경로가 아니면 예외
    private fun setPath(path: Path) {
        // On SDK 28 and below a concave path cannot back an outline, so the outline is emptied and
        // clipping falls back to the path in draw.
        if (Build.VERSION.SDK_INT <= 28 && !path.isConvex) {
            canUseOutline = false
            outline.setEmpty()
            cannotClip = true
        } else {
            if (path is AndroidPath) {
                outline.setConvexPath(path.internalPath)
                // Some convex paths still cannot clip through the outline; this records that case.
                cannotClip = !outline.canClip()
            } else {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
        }
        // Kept even when the outline is empty, so draw can still clip with the path itself.
        outlinePath = path
    }
}
