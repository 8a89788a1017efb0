/*
 * Holds one status per password rule and derives from them whether the password passes as a whole.
 */
package app.installer.localadmin

import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus

/** Each password rule's status ([PasswordRules.validate]). */
data class PasswordValidationResult(
    val containsOnlyDigitsAndCharacters: PasswordRuleStatus,
    val hasMinLength: PasswordRuleStatus,
    val containsUpperAndLowerCase: PasswordRuleStatus,
    val containsSpecialCharacter: PasswordRuleStatus,
    val containsDigits: PasswordRuleStatus,
    val passwordAndConfirmationAreIdentical: PasswordRuleStatus,
) {
    /**
     * Valid only when all six statuses are Match. If five rules are Match and one has any other
     * status, the result is false.
     */
    val isValid: Boolean get() = listOf(
        containsOnlyDigitsAndCharacters, hasMinLength, containsUpperAndLowerCase,
        containsSpecialCharacter, containsDigits, passwordAndConfirmationAreIdentical,
    ).all { it == PasswordRuleStatus.Match }
}
