package app.ui

import android.text.InputFilter
import android.text.Spanned

class DecimalSeparatorFilter(private val separator: Char) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        // The whole source is returned with dots turned into the separator, not only start..end.
        val stringWithSeparator = source.toString().replace(".", separator.toString())
        val composition = StringBuilder().apply {
            append(dest.subSequence(0, dstart).toString())
            append(stringWithSeparator.subSequence(start, end))
            append(dest.subSequence(dend, dest.length).toString())
        }
        // Apply validation for acceptable cases
        var separatorCount = 0
        for (i in 0 until composition.length) {
            if (composition[i] == separator) separatorCount++
        }
        // Rejects any input whose result would hold two or more separators; any other input is
        // kept.
        if (separatorCount <= 1) return stringWithSeparator
        // Filter out the separator when it's more than one in the composition
        return ""
    }
}
