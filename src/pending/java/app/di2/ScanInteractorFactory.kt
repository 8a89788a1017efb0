package app.di2

/**
 * Builds a new ScanInteractor with no dependencies on each call.
 */
class ScanInteractorFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, interactors.ScanInteractor> {
    override fun invoke(scope: xn.a_2, params: un.a_2): interactors.ScanInteractor {
        return interactors.ScanInteractor()
    }
}
