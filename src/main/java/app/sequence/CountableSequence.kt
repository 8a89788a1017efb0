/*
 * Gives a sequence a count that, by default, walks asSequence once and adds one per element.
 */
package app.sequence

public interface CountableSequence<out T> {
    public val count: Int
        get() = this.asSequence().fold(
            initial = 0,
            operation = { count: Int, _: T ->
                val result = count + 1
                if (result < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
                result
            }
        )

    public fun asSequence(): Sequence<T>
}
