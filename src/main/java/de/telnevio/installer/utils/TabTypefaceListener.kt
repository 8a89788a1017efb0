/*
 * Adds a tab listener that sets the bold typeface on the TextViews of a newly selected tab and the
 * regular one on the tab it leaves. A null typeface turns off that half. The tab view is reached
 * by assuming that the TabLayout's first child is a ViewGroup holding one ViewGroup per tab at the
 * tab's position; if that layout differs, the casts throw. Only direct children of the tab view
 * are checked.
 */
package de.telnevio.installer.utils

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

fun TabLayout.changeTypefaceOnSelection(
    regular: Typeface?,
    bold: Typeface?
) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        // Reselecting keeps the current typeface, so nothing is done.
        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (regular != null) {
                for (i in 0 until ((getChildAt(0) as ViewGroup).getChildAt(tab.position) as ViewGroup)
                    .childCount) {
                    val tabViewChild =
                        ((getChildAt(0) as ViewGroup).getChildAt(tab.position) as ViewGroup).getChildAt(
                            i
                        )
                    if (tabViewChild is TextView) {
                        tabViewChild.typeface =
                            regular
                    }
                }
            }
        }

        // Only changes after the listener is added are handled, so the tab that was already
        // selected keeps its typeface until the selection moves.
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (bold != null) {
                for (i in 0 until ((getChildAt(0) as ViewGroup).getChildAt(tab.position) as ViewGroup)
                    .childCount) {
                    val tabViewChild =
                        ((getChildAt(0) as ViewGroup).getChildAt(tab.position) as ViewGroup).getChildAt(
                            i
                        )
                    if (tabViewChild is TextView) {
                        tabViewChild.typeface =
                            bold
                    }
                }
            }
        }
    })
}
