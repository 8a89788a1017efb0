/*
 * Turns a password and its confirmation into six independent rule statuses, each either Match or
 * Error, so every failing rule can be shown at once instead of stopping at the first.
 */
package app.installer.localadmin

import app.list.containsAnyChar
import app.list.containsOnlyChars
import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus

/**
 * Checks a password and its confirmation against each password rule.
 */
object PasswordRules {

    val specialChars: List<Char> = listOf(
        '!', '\\', '"', '§', '$', '%', '&', '/', '(', ')',
        '=', '?', '*', '+', '\'', '#', '-', '_', '.', ':',
        ',', ';', '|', '{', '[', ']', '}', '²', '³', '^', '°'
    )

    fun validate(password: String, confirm: String): PasswordValidationResult {
        // The range runs by character code, so it also includes the six symbols between 'Z' and
        // 'a'. Letters outside A–Z and a–z, such as umlauts, are not allowed.
        val characterRange = ('A'..'z').toList() + ('0'..'9').toList()
        val allowedCharacters = characterRange + specialChars

        return PasswordValidationResult(
            containsOnlyDigitsAndCharacters = if (password.containsOnlyChars(allowedCharacters)) {
                PasswordRuleStatus.Match
            } else {
                PasswordRuleStatus.Error
            },
            hasMinLength = if (password.length in 10..50) {
                PasswordRuleStatus.Match
            } else {
                PasswordRuleStatus.Error
            },
            containsUpperAndLowerCase = if (password.any { it.isLowerCase() } && password.any { it.isUpperCase() }) {
                PasswordRuleStatus.Match
            } else {
                PasswordRuleStatus.Error
            },
            containsSpecialCharacter = if (password.containsAnyChar(specialChars)) {
                PasswordRuleStatus.Match
            } else {
                PasswordRuleStatus.Error
            },
            containsDigits = if (password.any { it.isDigit() }) {
                PasswordRuleStatus.Match
            } else {
                PasswordRuleStatus.Error
            },
            passwordAndConfirmationAreIdentical = if (password == confirm) {
                PasswordRuleStatus.Match
            } else {
                PasswordRuleStatus.Error
            },
        )
    }
}
