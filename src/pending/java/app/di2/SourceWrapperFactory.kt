package app.di2

/**
 * Builds a SourceWrapper from the same unqualified feature repository as SourceHolder.
 */
class SourceWrapperFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, app.source.SourceWrapper> {
    override fun invoke(scope: xn.a_2, params: un.a_2): app.source.SourceWrapper {
        return app.source.SourceWrapper(scope.b<app.device.repository.FeatureRepository>(app.device.repository.FeatureRepository::class, null))
    }
}
