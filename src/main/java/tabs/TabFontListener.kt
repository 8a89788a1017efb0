/*
 * Swaps the typeface of a TabLayout tab's text when the tab is selected or unselected, reaching
 * its TextViews by walking the layout's view tree.
 */
package tabs

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

class TabFontListener(
    private val selectedTypeface: Typeface?,
    private val tabLayout: TabLayout,
    private val unselectedTypeface: Typeface?
) : TabLayout.OnTabSelectedListener {

    /**
     * Tab position indexes the container's children. A null selectedTypeface leaves the tab
     * unchanged.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        selectedTypeface?.let { tf ->
            // The first child of the TabLayout holds one view per tab.
            val tabsContainer = tabLayout.getChildAt(0) as ViewGroup
            val tabView = tabsContainer.getChildAt(tab.position) as ViewGroup
            // Only direct TextView children are updated; text nested deeper in the tab view keeps
            // its font.
            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)
                if (child is TextView) {
                    child.typeface = tf
                }
            }
        }
    }

    /**
     * Mirrors onTabSelected, using the unselected typeface.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        unselectedTypeface?.let { tf ->
            val tabsContainer = tabLayout.getChildAt(0) as ViewGroup
            val tabView = tabsContainer.getChildAt(tab.position) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)
                if (child is TextView) {
                    child.typeface = tf
                }
            }
        }
    }

    /**
     * Reselecting changes nothing, so the selected font stays.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
