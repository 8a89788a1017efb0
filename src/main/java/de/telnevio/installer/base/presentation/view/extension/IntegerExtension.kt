/*
 * Turns month indices 0 to 11 into locale month names, and converts between dp and px using the
 * system display density.
 */
package de.telnevio.installer.base.presentation.view.extension

import android.content.res.Resources

import java.text.DateFormatSymbols

fun Int.getMonthName():String{
    // Any other index gives an empty string.
    return if (this in 0..11) DateFormatSymbols()
        .months[this] else ""
}

val Int.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.pxToDp: Float
    get() = this / Resources.getSystem().displayMetrics.density

val Float.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Float.pxToDp: Float
    get() = this / Resources.getSystem().displayMetrics.density
