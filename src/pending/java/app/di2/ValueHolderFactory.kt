package app.di2

/**
 * Builds a ValueHolder backed by the same FileSource as the other holders.
 */
class ValueHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, holders2.ValueHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): holders2.ValueHolder {
        return holders2.ValueHolder(scope.get<app.file2.FileSource>(app.file2.FileSource::class, null))
    }
}
