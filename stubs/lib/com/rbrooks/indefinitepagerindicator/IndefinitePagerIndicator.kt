/*
 * Stands in for Android-Indefinite-Pager-Indicator (com.github.rbro112, served only by JitPack, not
 * here): a row of dots under a paged RecyclerView, one per item, the current page's dot filled.
 * Only what the app uses: the view itself (in layouts) and attachToRecyclerView.
 */
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val spacing = 12 * density
    private val selected = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val other = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
    }

    /** Follows [recyclerView]: one dot per item of its adapter, the first fully shown one filled. */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        invalidate()
    }

    /** The page shown now: the first completely visible item (0 before the list is laid out). */
    val currentPosition: Int
        get() = ((recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0)
            .coerceAtLeast(0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((4 * radius).toInt(), heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = recyclerView?.adapter?.itemCount ?: 0
        if (count == 0) return
        val current = currentPosition
        val start = width / 2f - (count - 1) * spacing / 2
        for (i in 0 until count) {
            canvas.drawCircle(start + i * spacing, height / 2f, radius, if (i == current) selected else other)
        }
    }
}
