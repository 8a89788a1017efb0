/*
 * Wraps ViewPager's three-method page-change listener so a caller passes one lambda that receives
 * the newly selected page index; scroll callbacks do nothing.
 */
package de.telnevio.installer.base.presentation.view.extension

import androidx.viewpager.widget.ViewPager

fun ViewPager.onPageSelected(pageSelected: (Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            pageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    })
}
