/*
 * Koin definition that wraps the unqualified FeatureRepository from the scope in a new
 * SourceWrapper, the same dependency SourceHolderFactory resolves.
 */
package app.di2

class SourceWrapperFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.source.SourceWrapper> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): app.source.SourceWrapper {
        return app.source.SourceWrapper(scope.get<app.device.repository.FeatureRepository>(app.device.repository.FeatureRepository::class, null))
    }
}
