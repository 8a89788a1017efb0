/*
 * Koin definition that resolves FeatureRepository by type, with no qualifier, and passes it to a
 * new SourceHolder each time it is invoked.
 */
package app.di2

class SourceHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.source.SourceHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): app.source.SourceHolder {
        return app.source.SourceHolder(scope.get<app.device.repository.FeatureRepository>(app.device.repository.FeatureRepository::class, null))
    }
}
