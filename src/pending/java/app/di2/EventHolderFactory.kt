/*
 * Koin definition that resolves FileSource by type from the scope and builds an EventHolder from
 * it on each call.
 */
package app.di2

class EventHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, holders2.EventHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): holders2.EventHolder {
        return holders2.EventHolder(scope.get<app.file2.FileSource>(app.file2.FileSource::class, null))
    }
}
