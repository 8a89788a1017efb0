/*
 * Immutable pair of code and state strings, with data-class equality and copy.
 */
package auth3

data class AuthResult(val code: String, val state: String)
