package ralrolio

/**
 * Accepts every pair regardless of its values.
 */
private val AcceptAllPairs: (
    Pair<*, *>
) -> Boolean = { true }
