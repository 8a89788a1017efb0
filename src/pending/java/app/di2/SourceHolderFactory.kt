package app.di2

/**
 * Builds a SourceHolder from the unqualified feature repository binding in the scope.
 */
class SourceHolderFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, app.source.SourceHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): app.source.SourceHolder {
        return app.source.SourceHolder(scope.b<app.device.repository.FeatureRepository>(app.device.repository.FeatureRepository::class, null))
    }
}
