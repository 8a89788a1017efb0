/*
 * Builds a vertical container that is either collapsed to its first child or expanded to all
 * children except those tagged as action-out. The initial mode comes from a styled boolean
 * attribute, toggle() flips it, and each change requests a layout so onMeasure reapplies child
 * visibility and recomputes the height.
 */
package de.telnevio.installer.features.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import de.telnevio.installer.R
import app.home.click.VisibleChildFilter
import app.startup.Styleable

private const val MODE_COLLAPSED = 0
private const val MODE_EXPANDED = 1

/**
 * Vertical layout that shows only its first child when collapsed and the remaining children when expanded.
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0) {

    /**
     * Drives measurement; setMode writes it together with state so the two never differ.
     */
    private var mode = MODE_COLLAPSED

    /** The current mode (0 collapsed, 1 expanded) as the menu's Java click listeners read it. */
    @JvmField
    var state = MODE_COLLAPSED

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.ExpandableLayout,
            0,
            0
        ).let {
            // Index 0 of the styleable array is read as a boolean; absent or false starts
            // collapsed.
            setMode(if (it.getBoolean(0, false)) MODE_EXPANDED else MODE_COLLAPSED)
            it.recycle()
        }

        orientation = VERTICAL
    }

    private fun setMode(mode: Int) {
        this.mode = mode
        state = mode
        // Visibility is only changed inside onMeasure, so a new layout pass is needed for the mode
        // change to show.
        requestLayout()
    }

    fun toggle() = setMode(if (mode == MODE_COLLAPSED) MODE_EXPANDED else MODE_COLLAPSED)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (childCount == 0) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            return
        }

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        if (mode == MODE_COLLAPSED) {
            children.drop(1).forEach {
                it.visibility = View.GONE
            }

            // Collapsed height is just the first child's measured height, with its margins
            // excluded.
            setMeasuredDimension(
                widthMeasureSpec,
                getChildAt(0).measuredHeight
            )
        } else {

            // Children tagged with tag_action_out stay hidden even when expanded
            children.drop(1).forEach {
                it.visibility =
                    if (it.tag != context.getString(R.string.tag_action_out))
                        View.VISIBLE
                    else
                        View.GONE
            }

            // Height sums each filtered child's measured height plus its top and bottom margins,
            // e.g. a 40 child with margins 4 and 4 and a 60 child without margins give 108.
            children
                .filter(VisibleChildFilter(this))
                .fold(0) { acc, current ->
                    acc + current.measuredHeight +
                        ((current.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                        ((current.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                }.also {
                    setMeasuredDimension(
                        widthMeasureSpec,
                        it
                    )
                }
        }
    }
}
