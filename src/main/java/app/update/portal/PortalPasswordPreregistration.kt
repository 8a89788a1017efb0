/*
 * Carries a password together with its pic and rid values.
 */
package app.update.portal

data class PortalPasswordPreregistration(
    val password: String,
    val pic: String,
    val rid: String,
)
