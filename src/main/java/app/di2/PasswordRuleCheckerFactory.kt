/*
 * Hands Koin the PasswordRuleChecker object itself, so every resolution yields that same singleton
 * rather than a new instance.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2
import passwordrules.PasswordRuleChecker

class PasswordRuleCheckerFactory : Function2<Scope, ParametersHolder, PasswordRuleChecker> {
    override fun invoke(scope: Scope, params: ParametersHolder): PasswordRuleChecker = PasswordRuleChecker
}
