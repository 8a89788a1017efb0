/*
 * Character-set checks on strings, plus a comma-to-dot swap for decimal text.
 */
package app.list

fun String.containsOnlyChars(
    characters: List<Char>
): Boolean {
    // An empty string passes this check and returns true.
    for (index in 0 until this.length) {
        if (!characters.contains(this[index])) {
            return false
        }
    }
    return true
}

fun String.containsAnyChar(
    characters: List<Char>
): Boolean {
    // An empty string has no characters to match, so this returns false.
    for (index in 0 until this.length) {
        if (this[index] in characters) {
            return true
        }
    }
    return false
}

/**
 * For example, "1,5" becomes "1.5".
 */
fun String.replaceCommaWithDot() = this.replace(",", ".")
