/*
 * Value holding email, names and culture name; equality compares all four fields.
 */
package app.setup2

data class PelriDorUser(
    val email: String,
    val firstName: String,
    val lastName: String,
    val cultureName: String
)
