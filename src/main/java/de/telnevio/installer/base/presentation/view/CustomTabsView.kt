/*
 * Horizontal tab strip: addTab inflates an equally weighted item per title and keeps it in
 * tabViews, whose positions are the tab indexes. setCurrentTab restyles every item so only the
 * chosen one gets the magenta underline and demibold title, then notifies the listener. Items are
 * styled by child position, with the title TextView first and the underline second.
 */
package de.telnevio.installer.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import de.telnevio.installer.R

class CustomTabsView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabViews = arrayListOf<LinearLayout>()

    private var onTabChangeListener: OnTabChangeListener? = null

    init {
        View.inflate(context, R.layout.view_custom_tabs, this)
    }

    fun getCount() = tabViews.size

    fun addTab(index: Int, title: String) {

        val tab = inflate(context, R.layout.view_custom_tab_item, null) as LinearLayout
        // Zero width with weight 1 makes all tabs share the strip's width equally; for example,
        // three tabs get a third each.
        tab.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

        (tab.findViewById<View>(R.id.tvTab) as TextView).text = title

        // The captured index is looked up as a position in tabViews, so it should equal the number
        // of tabs added before this one.
        tab.setOnClickListener { setCurrentTab(index) }

        addView(tab)

        tabViews.add(tab)
    }

    fun setOnTabChangeListener(onTabChangeListener: OnTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener
    }

    fun setCurrentTab(index: Int): Boolean {

        // Out-of-range indexes change nothing and return false; with three tabs, index 3 or -1
        // fails.
        if (index < 0 || getCount() <= index) return false

        val currentTab = tabViews[index]

        for ((i, tab) in tabViews.withIndex()) {
            setTabSelected(tab, i == index)
        }

        // Fires on every successful call, including a reselection of the current tab and a
        // selection made in code.
        onTabChangeListener?.onTabChanged(index, currentTab)

        return true
    }

    fun setTabEnabled(index: Int, enable: Boolean): Boolean {

        if (index < 0 || getCount() <= index) return false

        val tab = tabViews[index]

        toggleTabEnable(tab, enable)

        return true
    }

    private fun toggleTabEnable(tab: LinearLayout, isEnable: Boolean) {
        tab.isEnabled = isEnable
        // Clearing isClickable stops the click listener set in addTab, but setCurrentTab can still
        // select the tab in code.
        tab.isClickable = isEnable

        val tvTab = tab.getChildAt(0) as TextView

        if (isEnable) {
            tvTab.setTextColor(ContextCompat.getColor(tab.context, R.color.sma_almost_black))
        } else {
            tvTab.setTextColor(ContextCompat.getColor(tab.context, R.color.sma_gray))
        }
    }

    private fun setTabSelected(view: LinearLayout, isSelected: Boolean) {

        val vUnderLine = view.getChildAt(1) as View
        val tvTab = view.getChildAt(0) as TextView

        val bold = ResourcesCompat.getFont(view.context, R.font.custom_sma_demibold)
        val regular = ResourcesCompat.getFont(view.context, R.font.custom_sma_regular)

        if (isSelected) {
            vUnderLine.setBackgroundColor(ContextCompat.getColor(view.context, R.color.sma_magenta))
            tvTab.typeface = bold
        } else {
            vUnderLine.setBackgroundColor(ContextCompat.getColor(view.context, R.color.SMA_white))
            tvTab.typeface = regular
        }
    }

    interface OnTabChangeListener {
        fun onTabChanged(index: Int, view: LinearLayout)
    }

}
