package app.di2

/**
 * Builds a new PicRidValidator with no dependencies on each call.
 */
class PicRidValidatorFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, portal.registration.ui.PicRidValidator> {
    override fun invoke(scope: xn.a_2, params: un.a_2): portal.registration.ui.PicRidValidator {
        return portal.registration.ui.PicRidValidator()
    }
}
