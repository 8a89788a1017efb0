package app.util.search

object ArgumentChecks {

    /** Throws an `IllegalArgumentException` with the given [message]. */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing {
        // Declared Nothing so callers can use it in expressions where the compiler treats the code
        // after it as unreachable.
        throw IllegalArgumentException(message)
    }
}
