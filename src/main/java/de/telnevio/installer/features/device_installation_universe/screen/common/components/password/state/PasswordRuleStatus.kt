package de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state

/**
 * Whether a password keeps one of the password rules (PasswordRules); [Idle] before it is checked.
 */
enum class PasswordRuleStatus {
    Match, Error, Idle;

    fun isValid() = this == Match
    fun isViolated() = this == Error

    /** Same as [isViolated] (the plant password form reads it by this name). */
    val isError get() = isViolated()
}
