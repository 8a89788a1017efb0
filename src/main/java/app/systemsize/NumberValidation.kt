package app.systemsize

/**
 * Blank input is invalid; otherwise the value must parse as a non-negative number.
 */
fun isPositiveNumber(value: String): Boolean {
    // Also rejects text like "abc", while "0" counts as valid.
    val number: Double? = value.toDoubleOrNull()
    return !value.isBlank() && number != null && number >= 0.0
}
