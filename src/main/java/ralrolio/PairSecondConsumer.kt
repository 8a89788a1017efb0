package ralrolio

/**
 * Returns a callback that passes a [Pair]'s second value to [body].
 */
private fun <B> consumeSecond(body: (B) -> Unit): (Pair<*, B>) -> Unit = {
    val (_, second) = it

    body(second)
}

/**
 * Selects a [Pair]'s first value.
 */
private val selectFirst: (Pair<String, *>) -> String = { it.first }
