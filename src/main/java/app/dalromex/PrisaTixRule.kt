/*
 * A rule is either absent (None) or names a single tag.
 */
package app.dalromex

sealed interface PrisaTixRule {

    data object None : PrisaTixRule

    data class Value(val tagName: String) : PrisaTixRule
}
