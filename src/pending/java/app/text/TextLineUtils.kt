/*
 * Finds the line boundaries around a character index in text, and turns a pair of plant power
 * ratings into an Offset.
 */
package app.text

import app.gmscore.GmsCoreOptions
import geometry.Offset

/**
 * Returns the index just after the nearest '\n' before index, or 0. Example: "ab\ncd" at 4 returns
 * 3. The index must not be greater than length.
 */
fun CharSequence.findLineStart(index: Int): Int {
    var charIndex = index
    while (charIndex > 0) {
        if (this[charIndex - 1] == '\n') return charIndex
        charIndex--
    }
    return 0
}

/**
 * Returns the index of the first '\n' at or after index, or length. Example: "ab\ncd" at 0 returns
 * 2, and at 2 it returns 2 itself.
 */
fun CharSequence.findLineEnd(index: Int): Int {
    var charIndex = index
    while (charIndex < length) {
        if (this[charIndex] == '\n') return charIndex
        charIndex++
    }
    return length
}

/**
 * Converts [GmsCoreOptions] into an [Offset] holding both plant power rating values scaled by 0.001.
 */
internal fun GmsCoreOptions.toOffset(): Offset {
    // Example: ratings of 5000 and 3000 give Offset(5.0, 3.0).
    val kw = 0.001
    return Offset(
        x = plantPowerRatingWatt.first * kw,
        y = plantPowerRatingWatt.second * kw,
    )
}
