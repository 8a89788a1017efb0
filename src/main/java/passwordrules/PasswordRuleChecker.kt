/*
 * Checks a password and its confirmation against six rules and returns each outcome as Match or
 * Error inside a PlantPasswordState.
 */
package passwordrules

import app.list.containsAnyChar
import app.list.containsOnlyChars
import app.passwordstate.PlantPasswordState
import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus
import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus.Error
import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus.Match

public object PasswordRuleChecker {

    public val SPECIAL_CHARACTERS: List<Char> = charArrayOf('?', '_', '!', '-').toList()

    public fun validatePassword(password: String, passwordConfirm: String): PlantPasswordState {

        // The allowed set is ASCII letters, digits and the four special characters. For example,
        // "Abc1?xyz" meets every rule, while "Abcdef1#" fails both the charset rule and the
        // special-character rule.
        val charList = ('a'..'z').toList() + ('A'..'Z').toList() + ('0'..'9').toList()

        val charset = charList + SPECIAL_CHARACTERS

        // Results are positional: charset, length 8 to 12 inclusive, mixed case, special
        // character, digit, then equality with the confirmation. This order must match the
        // PlantPasswordState constructor.
        return PlantPasswordState(
            if (password.containsOnlyChars(charset)) Match else Error,
            if (password.length in 8..12) Match else Error,
            if (password.any { it.isLowerCase() } && password.any { it.isUpperCase() }) {
                Match
            } else {
                Error
            },
            if (password.containsAnyChar(SPECIAL_CHARACTERS)) Match else Error,
            if (password.any { it.isDigit() }) Match else Error,
            if (password == passwordConfirm) Match else Error
        )
    }
}
