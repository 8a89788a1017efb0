/*
 * Supplies a fixed two-page pager: page 0 gets RootFragment.newInstance(1), and any other position
 * gets newInstance(2). Only the visible page is resumed. Page titles are read from titles by
 * position, so callers must add two titles before the pager asks for them.
 */
package de.telnevio.installer.features.service.document.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager adapter with two documentation pages
 */
@Suppress("DEPRECATION")
class DocumentationPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val titles: MutableList<String> = ArrayList()
    val fragments: MutableList<Fragment> = ArrayList()

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment =
            if (position == 0)
                RootFragment.newInstance(1)
            else
                RootFragment.newInstance(2)

    override fun getCount(): Int {
        return 2
    }

}
