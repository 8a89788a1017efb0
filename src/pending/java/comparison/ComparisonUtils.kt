/*
 * Companion helpers for comparing: of wraps one or more key functions in a ComparatorChain and
 * throws IllegalArgumentException when given none, while compareNullable orders null before any
 * value.
 */
package comparison

internal open class ComparisonUtils {
    companion object {
        fun of(vararg functions: (Any) -> Any?): ComparatorChain {
            require(functions.isNotEmpty())
            return ComparatorChain(*functions)
        }

        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
            when {
                a === b -> return 0
                a == null -> return -1
                b == null -> return 1
                else -> return a.compareTo(b)
            }
        }
    }
}
