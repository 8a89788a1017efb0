/*
 * Koin definition that returns a fresh PicRidValidator from its no-argument constructor; nothing
 * is resolved from the scope and the parameters go unused.
 */
package app.di2

class PicRidValidatorFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, portal.registration.ui.PicRidValidator> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): portal.registration.ui.PicRidValidator {
        return portal.registration.ui.PicRidValidator()
    }
}
