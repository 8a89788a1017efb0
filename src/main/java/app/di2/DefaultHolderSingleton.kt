/*
 * Koin definition that ignores the scope and the parameters and returns a new DefaultHolder
 * constructed with 0.
 */
package app.di2

class DefaultHolderSingleton : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.constants.DefaultHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): app.constants.DefaultHolder {
        return app.constants.DefaultHolder(0)
    }
}
